/*
 * Runs the first-run download off the main thread. The address comes from decrypting the splash's
 * encryptedData and appending page. fetchRecords turns the answer into InfoRecords, which the
 * worker adds straight to the splash's records list. On the main thread, onPostExecute either
 * stores them and clears the flag or shows the message that doInBackground left in statusText.
 */
package mitaVel.recipes.mitaVel;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

/**
 * First-run download on the splash: fetches the records while a progress dialog shows, then
 * stores them and clears the first-run flag. A failure shows statusText in the error dialog.
 */
final class DataLoadTask extends AsyncTask<String, Void, Boolean> {

    private final SplashActivity activity;
    private final String page;
    private ProgressDialog progressDialog;

    DataLoadTask(final SplashActivity pActivity, final String pPage) {
        this.activity = pActivity;
        this.page = pPage;
    }

    /**
     * Reads the JSON array of records that the server answers at the given address.
     */
    static ArrayList<InfoRecord> fetchRecords(final String pAddress) throws IOException, JSONException {
        final StringBuilder text = new StringBuilder();
        // The body is read as UTF-8; a refused connection or a missing file throws IOException
        // here, before anything is parsed.
        final BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(pAddress).openStream(), "UTF-8"));
        try {
            // The loop copies every line into text, so parsing starts only once the whole answer
            // is in.
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                text.append(line).append('\n');
            }
        } finally {
            reader.close();
        }
        // Anything but a JSON array, such as an HTML page, throws JSONException here, so no
        // partial list is ever returned.
        final JSONArray array = new JSONArray(text.toString());
        final ArrayList<InfoRecord> records = new ArrayList<InfoRecord>();
        for (int i = 0; i < array.length(); i++) {
            records.add(new InfoRecord(array.getJSONObject(i)));
        }
        return records;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = ProgressDialog.show(activity, "", "Loading recipes...");
    }

    @Override
    protected Boolean doInBackground(final String... pParams) {
        try {
            // If decrypt returns null, the address starts with "null", the URL constructor throws,
            // and the catch below reports it like any other failure.
            activity.records.addAll(fetchRecords(activity.cipher.decrypt(activity.encryptedData) + page));
            return true;
        } catch (Exception e) {
            activity.statusText = "Unable to access server. Please try again later (" + e.getMessage() + ")";
            return false;
        }
    }

    @Override
    protected void onPostExecute(final Boolean pLoaded) {
        progressDialog.dismiss();
        if (pLoaded) {
            activity.saveRecords();
            // The flag is cleared only after a successful download, so a failure leaves it as it
            // was.
            activity.prefs.setFirst(false);
        } else {
            AppUtils.showDialog(activity, "Error", activity.statusText);
        }
    }
}
