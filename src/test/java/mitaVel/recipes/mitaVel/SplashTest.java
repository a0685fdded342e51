/*
 * Starts SplashActivity offline, with failing downloads and after the first run, and reads the
 * latest AlertDialog to tell which path it took. Failed downloads go through DataLoadTask's catch.
 * The last test checks that no dialog appears at all.
 */
package mitaVel.recipes.mitaVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;

/**
 * The splash offline and its failing downloads: each shows the error dialog, whose OK closes the
 * splash, and leaves the first-run flag as it was.
 */
public final class SplashTest extends AppTest {

    @Test
    public void offlineShowsTheErrorWhoseOkClosesTheSplash() throws Exception {
        setOnline(false);
        final SplashActivity splash = startSplash("recipes.json");
        final AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Offline, the message carries no exception text in parentheses, unlike a failed download.
        assertEquals("Unable to access server. Please try again later", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The OK click's listener runs only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noAnswerOrNoJsonShowsTheErrorAndKeepsTheFirstRunFlag() throws Exception {
        // An HTML page answers the request but fails JSON parsing.
        Files.write(www.getRoot().toPath().resolve("page.html"), "<html></html>".getBytes("UTF-8"));
        // One file the server lacks, one that parses badly: both end in DataLoadTask's catch.
        for (String file : new String[] {"missing.json", "page.html"}) {
            final SplashActivity splash = startSplash(file);
            finishTasks();
            final AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals("Error", shadowOf(dialog).getTitle());
            assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Unable to access server"));
            // The key was never written at all, not merely left true.
            assertFalse(splash.prefs.preferences.contains(splash.prefs.firstKey));
        }
    }

    @Test
    public void afterTheFirstRunTheSplashDownloadsNothing() throws Exception {
        // With the flag already false, the splash starts no download, so no dialog appears even
        // though the server works.
        new PrefsManager(RuntimeEnvironment.getApplication()).setFirst(false);
        startSplash("recipes.json");
        assertNull(ShadowAlertDialog.getLatestDialog());
    }
}
