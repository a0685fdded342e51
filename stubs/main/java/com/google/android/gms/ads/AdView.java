package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ads library's banner view. With no network to fetch from, loadAd reports the
 * banner loaded to its listener at once.
 */
public final class AdView extends View {

    private AdListener listener = new AdListener();

    public AdView(final Context pContext) {
        super(pContext);
    }

    public void setAdSize(final AdSize pSize) {
    }

    public void setAdUnitId(final String pAdUnitId) {
    }

    public void setAdListener(final AdListener pListener) {
        this.listener = pListener;
    }

    /**
     * Reports loaded at once and never fails, unlike the library's asynchronous load.
     */
    public void loadAd(final AdRequest pRequest) {
        this.listener.onAdLoaded();
    }
}
