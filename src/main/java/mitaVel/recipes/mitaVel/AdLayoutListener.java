package mitaVel.recipes.mitaVel;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.a_2;

/**
 * Banner listener that makes the given layout visible when a() is called.
 */
final class AdLayoutListener extends a_2 {

    private final RelativeLayout layout;

    AdLayoutListener(final RelativeLayout pLayout) {
        super();
        this.layout = pLayout;
    }

    @Override
    public final void a() {
        this.layout.setVisibility(RelativeLayout.VISIBLE);
    }
}
