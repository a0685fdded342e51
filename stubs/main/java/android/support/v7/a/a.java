package android.support.v7.a;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the support library's action bar, handing on to the platform's ActionBar.
 */
public final class a {

    private final ActionBar actionBar;

    a(final ActionBar pActionBar) {
        this.actionBar = pActionBar;
    }

    public void a(final boolean pHomeAsUp) {
        this.actionBar.setDisplayHomeAsUpEnabled(pHomeAsUp);
    }

    public void b(final boolean pHomeEnabled) {
        this.actionBar.setHomeButtonEnabled(pHomeEnabled);
    }

    public void a(final Drawable pBackground) {
        this.actionBar.setBackgroundDrawable(pBackground);
    }
}
