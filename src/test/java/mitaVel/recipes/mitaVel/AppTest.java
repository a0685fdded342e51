/*
 * Base class for the Robolectric suites. Each test gets a fresh temporary folder seeded with the
 * four-record recipes.json and served over HTTP by FileServer. Helpers encrypt a served address
 * the way CipherHelper.create expects and plant it in encryptedData before an activity's lifecycle
 * runs, so the app's real download code talks to the local server. finishTasks waits for the app's
 * AsyncTasks and runs the main looper, so assertions see what onPostExecute did.
 */
package mitaVel.recipes.mitaVel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Base64;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import server.FileServer;

/**
 * Starts the app's activities as the host does, with their addresses pointed at the server
 * stand-in, which serves stubs/server/www (or a test's own folder).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * As a JUnit rule, TemporaryFolder gives each test an empty folder and deletes it afterwards,
     * so files written by serve never reach the next test.
     */
    @Rule
    public final TemporaryFolder www = new TemporaryFolder();
    FileServer server;

    @Before
    public void startServer() throws Exception {
        // Copying instead of serving stubs/server/www directly lets a test add files beside
        // recipes.json without changing the shared stub.
        Files.copy(Paths.get("stubs/server/www/recipes.json"), www.getRoot().toPath().resolve("recipes.json"));
        server = new FileServer(www.getRoot());
        // records is static and would otherwise carry one test's list into the next activity.
        MainActivity.records = null;
    }

    /**
     * Serves a file of records with these ids, headings "Recipe id" and a missing image.
     */
    void serve(final String pFile, final String... pIds) throws Exception {
        final StringBuilder json = new StringBuilder("[");
        for (String id : pIds) {
            // The comma goes before every object but the first, because length exceeds one only
            // once an object follows the bracket; ids "7" and "8" give
            // [{"id":"7",...},{"id":"8",...}].
            json.append(json.length() > 1 ? "," : "").append("{\"id\":\"" + id + "\",\"heading\":\"Recipe " + id + "\",\"description\":\"Text\",\"imagepath\":\"none\"}");
        }
        Files.write(www.getRoot().toPath().resolve(pFile), json.append("]").toString().getBytes("UTF-8"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Encrypts an address with the parameters that CipherHelper.create sets, as encryptedData holds it.
     */
    static String encrypt(final String pAddress) throws Exception {
        // The passphrase's SHA-1 digest, Base64 without padding, is the PBKDF2 password; 65536
        // rounds over the salt give a 128-bit AES key.
        final byte[] digest = MessageDigest.getInstance("SHA1").digest("Key".getBytes("UTF8"));
        final PBEKeySpec keySpec = new PBEKeySpec(Base64.encodeToString(digest, Base64.NO_PADDING).toCharArray(), "Salt".getBytes("UTF8"), 65536, 128);
        final byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(keySpec).getEncoded();
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        // The result is Base64.DEFAULT text, the form that decrypt reads back in RulesTest.
        return Base64.encodeToString(cipher.doFinal(pAddress.getBytes("UTF8")), Base64.DEFAULT);
    }

    /**
     * Waits for the AsyncTasks started so far, then runs what they posted to the main looper.
     */
    static void finishTasks() throws Exception {
        final FutureTask<Void> done = new FutureTask<Void>(() -> null);
        // SERIAL_EXECUTOR runs tasks one at a time in submission order, so this marker finishes
        // only after every task queued before it.
        AsyncTask.SERIAL_EXECUTOR.execute(done);
        done.get(30, TimeUnit.SECONDS);
        // onPostExecute is posted to the main looper, which runs posted work only when idled here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void setOnline(final boolean pOnline) {
        final ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the mobile network is set; both its detailed and its coarse state follow pOnline.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(pOnline ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, pOnline ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /**
     * The launcher activity, its download pointed at the given file of the server stand-in.
     */
    SplashActivity startSplash(final String pFile) throws Exception {
        final ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        // Set before setup so onCreate already sees the address; "?page=" is left open because
        // DataLoadTask appends its page.
        controller.get().encryptedData = encrypt(server.address(pFile + "?page="));
        return controller.setup().get();
    }

    /**
     * The list screen as the intent starts it, its home refresh pointed at the given file, with
     * that refresh finished.
     */
    MainActivity startMain(final Intent pIntent, final String pFile) throws Exception {
        final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, pIntent);
        // The home refresh uses the decrypted address as it stands, so no page query is added.
        controller.get().encryptedData = encrypt(server.address(pFile));
        controller.setup();
        finishTasks();
        return controller.get();
    }

    /**
     * Downloads the given file at the splash, then taps the list's row at the given position and
     * starts the detail screen that it asks for.
     */
    FullInfoOfPosition openDetail(final String pFile, final int pPosition) throws Exception {
        startSplash(pFile);
        // The splash's download must be stored before the list screen reads the table.
        finishTasks();
        final MainActivity main = startMain(null, pFile);
        final ListView list = (ListView) main.findViewById(R.id.ivMain);
        list.performItemClick(null, pPosition, pPosition);
        return Robolectric.buildActivity(FullInfoOfPosition.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }
}
