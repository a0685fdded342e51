package com.javapapers.android.ne;

import android.content.Context;

/**
 * Stand-in for the promotion library: it keeps the icon, the app name and the developer name that
 * it is given, and promotes nothing.
 */
public final class j {

    public int icon;
    public int appName;
    public String developerName;

    public j(final Context pContext) {
    }

    public void a(final int pIcon, final int pAppName, final String pDeveloperName) {
        this.icon = pIcon;
        this.appName = pAppName;
        this.developerName = pDeveloperName;
    }
}
