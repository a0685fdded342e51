/*
 * Passes the interstitial's load, failure and close callbacks straight to AdListener's defaults,
 * adding no behaviour of its own.
 */
package mitaVel.recipes.mitaVel;

import com.google.android.gms.ads.AdListener;

final class AdStateListener extends AdListener {

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public final void onAdFailedToLoad(int pErrorCode) {
        super.onAdFailedToLoad(pErrorCode);
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
    }
}
