package mitaVel.recipes.mitaVel;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

/**
 * Banner listener that makes the given layout visible when the banner has loaded.
 */
final class AdLayoutListener extends AdListener {

    private final RelativeLayout layout;

    AdLayoutListener(final RelativeLayout pLayout) {
        super();
        this.layout = pLayout;
    }

    @Override
    public final void onAdLoaded() {
        this.layout.setVisibility(RelativeLayout.VISIBLE);
    }
}
