/*
 * Sends debug-level messages to the platform log, either under the fixed "Recipes" tag or under a
 * tag the caller names.
 */
package mitaVel.recipes.mitaVel;

import android.util.Log;

/**
 * Writes the app's debug messages to android.util.Log.
 */
final class AppLogger {

    private static final String TAG = "Recipes";

    private AppLogger() {
    }

    static void log(final String pMessage) {
        Log.d(TAG, pMessage);
    }

    static void logWithTag(final String pTag, final String pMessage) {
        Log.d(pTag, pMessage);
    }
}
