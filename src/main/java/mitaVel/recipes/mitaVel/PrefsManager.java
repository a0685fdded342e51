/*
 * Wraps the private "recipes" preferences file; setFirst writes the first-run flag under firstKey,
 * and callers read both keys through preferences directly.
 */
package mitaVel.recipes.mitaVel;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences: firstKey is true until the first download is stored, loadHomeKey lets
 * the list screen refresh from the home list.
 */
final class PrefsManager {

    final SharedPreferences preferences;
    final String firstKey = "first";
    final String loadHomeKey = "loadHome";

    PrefsManager(final Context pContext) {
        this.preferences = pContext.getSharedPreferences("recipes", Context.MODE_PRIVATE);
    }

    void setFirst(final boolean pFirst) {
        // commit writes synchronously, so the flag is stored before the next screen reads it.
        this.preferences.edit().putBoolean(this.firstKey, pFirst).commit();
    }
}
