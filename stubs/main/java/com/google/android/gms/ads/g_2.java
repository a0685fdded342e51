package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ads library's banner view. With no network to fetch from, a(d_2) reports the
 * banner loaded to its listener at once.
 */
public final class g_2 extends View {

    private a_2 listener = new a_2();

    public g_2(final Context pContext) {
        super(pContext);
    }

    public void setAdSize(final f_2 pSize) {
    }

    public void setAdUnitId(final String pAdUnitId) {
    }

    public void setAdListener(final a_2 pListener) {
        this.listener = pListener;
    }

    public void a(final d_2 pRequest) {
        this.listener.a();
    }
}
