package com.google.android.gms.ads;

/**
 * Stand-in for the ads library's ad listener. Does nothing until overridden.
 */
public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(final int pErrorCode) {
    }

    public void onAdClosed() {
    }
}
