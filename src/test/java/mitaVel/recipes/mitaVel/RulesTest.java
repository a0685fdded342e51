/*
 * Checks the helpers the screens depend on, one rule per test, on the Robolectric application
 * context. The cipher test round-trips an address through encrypt and decrypt. The record test
 * runs a JSON record through DataStore into a table created at version 1. The network and bitmap
 * tests set the shadow state first.
 */
package mitaVel.recipes.mitaVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

/**
 * The rules that the screens rest on: the hidden address's cipher, records from JSON and from the
 * table, the online check and the shared image's file.
 */
public final class RulesTest extends AppTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void decryptGivesBackTheAddressAndNullForAnythingElse() throws Exception {
        final String encrypted = encrypt("http://127.0.0.1:1/recipes.json");
        // create must get the same passphrase, salt and IV that encrypt uses.
        assertEquals("http://127.0.0.1:1/recipes.json", CipherHelper.create("Key", "Salt", new byte[16]).decrypt(encrypted));
        // Null input, bad Base64 and a wrong passphrase all give null instead of throwing.
        assertNull(CipherHelper.create("Key", "Salt", new byte[16]).decrypt(null));
        assertNull(CipherHelper.create("Key", "Salt", new byte[16]).decrypt("!!not base64!!"));
        assertNull(CipherHelper.create("Other", "Salt", new byte[16]).decrypt(encrypted));
    }

    @Test
    public void recordsKeepTheirFieldsThroughJsonAndTheTable() throws Exception {
        // A version 1 database, as an update finds it.
        final SQLiteDatabase old = context.openOrCreateDatabase("data_db", 0, null);
        old.execSQL("create table data_table (sr_no integer primary key autoincrement, id text, heading text, description text, imagepath text)");
        // This is the schema version that opening through DataStore then finds.
        old.setVersion(1);
        old.close();
        final InfoRecord record = new InfoRecord(new JSONObject("{\"id\":\"5\",\"heading\":\"Soup\",\"imagepath\":\"soup\"}"));
        // A record without a description returns an empty description.
        assertEquals("", record.getDescription());
        final DataStore store = new DataStore(context).open();
        store.insertRow("data_table", new String[] {record.getId(), record.getHeading(), record.getDescription(), record.getImagePath()});
        final Cursor cursor = store.queryTable("data_table");
        cursor.moveToFirst();
        // sr_no starts at 1, and the columns keep the order id, heading, description, imagepath,
        // the order HomeDataTask inserts them in.
        assertEquals("1|5|Soup||soup", cursor.getInt(0) + "|" + cursor.getString(1) + "|" + cursor.getString(2) + "|" + cursor.getString(3) + "|" + cursor.getString(4));
        cursor.close();
    }

    @Test
    public void onlineWhenMobileOrWifiIsConnected() {
        setOnline(false);
        // Only mobile is set, and it is disconnected.
        assertFalse(AppUtils.isOnline(context));
        final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A connected Wi-Fi network is enough even with mobile down.
        assertTrue(AppUtils.isOnline(context));
        setOnline(true);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        // Mobile connected with no Wi-Fi entry at all still counts as online.
        assertTrue(AppUtils.isOnline(context));
    }

    @Test
    public void saveBitmapWritesInsideTheCacheFolder() {
        final File file = AppUtils.saveBitmap("bridge.png", Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), context);
        // The expected folder is the external cache when external storage is mounted, otherwise
        // the internal cache.
        final File cache = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? context.getExternalCacheDir() : context.getCacheDir();
        assertEquals(cache.getAbsoluteFile(), file.getParentFile());
        // Even a 2 by 2 bitmap writes a non-empty file.
        assertTrue(file.length() > 0);
    }
}
