package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads library's interstitial. loadAd loads it at once, with no network; show()
 * shows it when loaded, which uses it up and reports it closed.
 */
public final class InterstitialAd {

    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(final Context pContext) {
    }

    public void setAdUnitId(final String pAdUnitId) {
    }

    public void setAdListener(final AdListener pListener) {
        this.listener = pListener;
    }

    public void loadAd(final AdRequest pRequest) {
        this.loaded = true;
        this.listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    /**
     * Reports closed at once; the library does so only when the user dismisses the shown ad.
     */
    public void show() {
        if (this.loaded) {
            this.loaded = false;
            this.listener.onAdClosed();
        }
    }
}
