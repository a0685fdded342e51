package android.support.v7.a;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the support library's action-bar activity, handing on to android.app.Activity:
 * n.b() gives its action bar and b is the activity as a Context.
 */
public class f extends Activity {

    protected final f n = this;
    protected final Context b = this;

    public a b() {
        return new a(getActionBar());
    }
}
