package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads library's interstitial. a(d_2) loads it at once, with no network; b()
 * shows it when loaded, which uses it up and reports it closed.
 */
public final class j {

    private a_2 listener = new a_2();
    private boolean loaded;

    public j(final Context pContext) {
    }

    public void a(final String pAdUnitId) {
    }

    public void a(final a_2 pListener) {
        this.listener = pListener;
    }

    public void a(final d_2 pRequest) {
        this.loaded = true;
        this.listener.a();
    }

    public boolean a() {
        return this.loaded;
    }

    public void b() {
        if (this.loaded) {
            this.loaded = false;
            this.listener.c();
        }
    }
}
