/*
 * Builds MainActivity offline, after a refresh and after a failed refresh, and checks what its
 * list adapter holds each time. Counts come from the adapter, records from the static
 * MainActivity.records. The back dialog's three buttons are driven through their listeners.
 */
package mitaVel.recipes.mitaVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The list screen: its rows, the home refresh, the back dialog and the native ad view.
 */
public final class ListTest extends AppTest {

    @Test
    public void anEmptyTableShowsNoRecordFoundOfflineWithoutTheAd() throws Exception {
        // Without a network and with no earlier download in this test, the table is empty.
        setOnline(false);
        final MainActivity main = startMain(null, "recipes.json");
        final ListView list = (ListView) main.findViewById(R.id.ivMain);
        // The single item is a placeholder string, not an InfoRecord.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("No record Found", list.getAdapter().getItem(0));
        assertTrue(main.prefs.preferences.getBoolean(main.prefs.firstKey, false));
        assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
        assertEquals(InfoApplication.developerName, main.promoter.developerName);
    }

    @Test
    public void homeRefreshStoresOnlyNewIdsUpToMaxRecordsAndReloads() throws Exception {
        startSplash("recipes.json");
        finishTasks();
        // The home list mixes a new id, 101, with ids 1 to 8, so the refresh has to skip ids
        // already stored and stop at maxRecords.
        serve("home.json", "101", "1", "2", "3", "4", "5", "6", "7", "8");
        final MainActivity main = startMain(null, "home.json");
        assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());
        // The splash's four records plus maxRecords inserted rows.
        assertEquals(4 + main.maxRecords, ((ListView) main.findViewById(R.id.ivMain)).getAdapter().getCount());
        assertEquals("Recipe 6", ((InfoRecord) MainActivity.records.get(9)).getHeading());

        // A missing file makes the refresh fail; statusText holds the exception's toString, which
        // names its class.
        final MainActivity failed = startMain(null, "missing.json");
        assertTrue(failed.statusText.contains("FileNotFoundException"));
        // The failed refresh keeps the ten rows already stored, so 4 plus maxRecords is 10 here.
        assertEquals(10, ((ListView) failed.findViewById(R.id.ivMain)).getAdapter().getCount());
    }

    @Test
    public void backAsksToTryMoreRateOrExit() throws Exception {
        final MainActivity main = startMain(null, "recipes.json");
        main.onBackPressed();
        final AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Positive is the developer page, neutral is Rate Us, negative is Exit.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://play.google.com/store/apps/developer?id=Example%20Apps", shadowOf(main).getNextStartedActivity().getDataString());
        click(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertEquals("https://play.google.com/store/apps/details?id=mitaVel.recipes.mitaVel", shadowOf(main).getNextStartedActivity().getDataString());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    private static void click(final AlertDialog pDialog, final int pWhich) {
        pDialog.getButton(pWhich).performClick();
        // The button's listener is delivered through the main looper, so idling it runs the click
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
