/*
 * Tops up the stored table from the home list. It collects every stored id, then fetches the list
 * from the decrypted address with no page suffix. It inserts rows only for ids not seen before and
 * stops after maxRecords inserts. On success, the activity's onResume rebuilds the list from the
 * table; on failure, only statusText is logged.
 */
package mitaVel.recipes.mitaVel;

import android.database.Cursor;
import android.os.AsyncTask;

import java.util.HashSet;

/**
 * Home refresh on the list screen: stores the home list's records whose id is not stored yet, at
 * most maxRecords of them, then reloads the list. A failure is logged and the list kept.
 */
final class HomeDataTask extends AsyncTask<String, Void, Boolean> {

    private final MainActivity activity;

    HomeDataTask(final MainActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    protected Boolean doInBackground(final String... pParams) {
        try {
            final HashSet<String> ids = new HashSet<String>();
            final DataStore dataStore = new DataStore(activity).open();
            try {
                final Cursor cursor = dataStore.queryTable("data_table");
                while (cursor.moveToNext()) {
                    // Column 1 is the id; column 0 is the sr_no key.
                    ids.add(cursor.getString(1));
                }
                cursor.close();
                int stored = 0;
                for (InfoRecord rc : DataLoadTask.fetchRecords(activity.cipher.decrypt(activity.encryptedData))) {
                    // stored is checked first, so once the limit is reached ids.add is no longer
                    // called. ids.add returns false for an id already stored or repeated in the
                    // list. With maxRecords 2 and ids 1, 9, 9, 4, where 1 is stored, only 9 and 4
                    // are inserted.
                    if (stored < activity.maxRecords && ids.add(rc.getId())) {
                        dataStore.insertRow("data_table", new String[] {rc.getId(), rc.getHeading(), rc.getDescription(), rc.getImagePath()});
                        stored++;
                    }
                }
            } finally {
                dataStore.openHelper.close();
            }
            return true;
        } catch (Exception e) {
            // toString keeps the exception's class name, such as FileNotFoundException, in the
            // logged text.
            activity.statusText = e.toString();
            return false;
        }
    }

    @Override
    protected void onPostExecute(final Boolean pLoaded) {
        if (pLoaded) {
            activity.onResume();
        } else {
            AppLogger.logWithTag("HomeDataTask", activity.statusText);
        }
    }
}
