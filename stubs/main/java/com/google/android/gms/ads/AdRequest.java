package com.google.android.gms.ads;

/**
 * Stand-in for the ads library's ad request. It carries nothing: no ad is ever fetched.
 */
public final class AdRequest {

    /**
     * Stand-in for the ads library's ad request builder.
     */
    public static final class Builder {

        /**
         * Builds an empty request; the library's builder can also carry keywords and test devices.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
