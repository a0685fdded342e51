package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ads library's native ad view, declared in the list screen's layout. loadAd
 * asks for an ad that never comes, so the view stays empty.
 */
public final class NativeExpressAdView extends View {

    public NativeExpressAdView(final Context pContext, final AttributeSet pAttributes) {
        super(pContext, pAttributes);
    }

    /**
     * Ignores the request; the library fetches and shows an ad.
     */
    public void loadAd(final AdRequest pRequest) {
    }
}
