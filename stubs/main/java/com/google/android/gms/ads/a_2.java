package com.google.android.gms.ads;

/**
 * Stand-in for the ads library's ad listener: a() loaded, a(int) failed, c() closed. Does nothing
 * until overridden.
 */
public class a_2 {

    public void a() {
    }

    public void a(final int pErrorCode) {
    }

    public void c() {
    }
}
