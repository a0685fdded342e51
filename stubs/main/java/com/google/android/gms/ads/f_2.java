package com.google.android.gms.ads;

/**
 * Stand-in for the ads library's ad size; g is the smart banner size.
 */
public final class f_2 {

    public static final f_2 g = new f_2();
}
