package android.support.v4.view;

/**
 * Stand-in for the support library's page change listener: a(int) gets the selected page, handed
 * on from the real ViewPager.OnPageChangeListener.
 */
public interface bg extends ViewPager.OnPageChangeListener {

    void a(int pPosition);

    @Override
    default void onPageSelected(final int pPosition) {
        a(pPosition);
    }

    @Override
    default void onPageScrolled(final int pPosition, final float pOffset, final int pOffsetPixels) {
    }

    @Override
    default void onPageScrollStateChanged(final int pState) {
    }
}
