/*
 * Runs the first launch end to end: the splash is started on recipes.json, its pending work is
 * finished, and the test checks that the progress dialog was shown and dismissed, the first-run
 * flag was stored as false and data_table holds four rows. Clicking Continue must finish the
 * splash and start the next activity, whose list adapter is then walked row by row to collect the
 * headings, which must match in order.
 */
package mitaVel.recipes.mitaVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The host starts the app at the splash, which downloads and stores the records; Continue opens
 * the list of their headings. Prints what the screens hold.
 */
public final class StartTest extends AppTest {

    @Test
    public void splashStoresTheRecordsAndContinueListsThem() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof InfoApplication);
        final SplashActivity splash = startSplash("recipes.json");
        finishTasks();
        final Dialog progress = ShadowDialog.getShownDialogs().get(0);
        assertTrue(progress instanceof ProgressDialog);
        assertFalse(progress.isShowing());
        // The default of true makes a missing key fail too; only a stored false passes.
        assertFalse(splash.prefs.preferences.getBoolean(splash.prefs.firstKey, true));
        final Cursor cursor = new DataStore(splash).open().queryTable("data_table");
        assertEquals(4, cursor.getCount());
        cursor.close();

        final Button continueButton = (Button) splash.findViewById(R.id.btnContinue);
        System.out.println("Splash: [" + continueButton.getText() + "]");
        // The click must finish the splash and leave an intent for the main screen.
        continueButton.performClick();
        assertTrue(splash.isFinishing());
        final MainActivity main = startMain(shadowOf(splash).getNextStartedActivity(), "recipes.json");
        final ListView list = (ListView) main.findViewById(R.id.ivMain);
        final ListAdapter adapter = list.getAdapter();
        final ArrayList<CharSequence> headings = new ArrayList<CharSequence>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Builds each row with no recycled view, so headings keep adapter order.
            headings.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.tvHeading)).getText().toString());
        }
        System.out.println(((TextView) main.findViewById(R.id.tvAppName)).getText() + ": " + headings);
        assertEquals(Arrays.asList("Tomato Soup", "Pea Salad", "Lentil Dal", "Banana Bread"), headings);
    }
}
