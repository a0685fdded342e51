/*
 * Static helpers for the activities: a dialog whose OK button finishes the calling activity, a
 * connectivity check over the mobile and Wi-Fi networks, and writing a bitmap as a PNG into the
 * app's cache directory for sharing. The methods share no state.
 */
package mitaVel.recipes.mitaVel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public final class AppUtils {
    
    /**
     * A null title or message is simply left unset; OK finishes pActivity through
     * FinishOnClickListener.
     */
    public static void showDialog(final Activity pActivity, final String pTitle, final String pMessage) {
        AlertDialog alertDialog = new AlertDialog.Builder(pActivity).setPositiveButton("OK", new FinishOnClickListener(pActivity)).create();
        
        if (pTitle != null) {
            alertDialog.setTitle(pTitle);
        }
        
        if (pMessage != null) {
            alertDialog.setMessage(pMessage);
        }
        
        alertDialog.show();
        // Though set after show, it still applies, so the back key cannot dismiss the dialog.
        alertDialog.setCancelable(false);
    }

	public static boolean isOnline(Context c) {
		ConnectivityManager cm = (ConnectivityManager) c
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Either network type may be absent on the device
		NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// The device counts as online when either one is connected.
		NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED)
				|| (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED);
	}
	
/**
 * Returns the written File under the given name, overwriting any earlier file of that name; any
 * exception, such as a null bitmap or a write failure, is printed and turns the result into null,
 * which FullInfoOfPosition checks before sharing.
 */
public static File saveBitmap(String name, Bitmap bitmap, Context context) {
		
		File file= null;
		try {
			String rootDir = "";

			// Prefer the external cache directory when storage is mounted
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				
				
				rootDir=new File(context.getExternalCacheDir(),"").getPath();
				AppLogger.log("context.getExternalCacheDirs() : "+rootDir);
			} else {
		
				rootDir=context.getCacheDir().getAbsolutePath();
				AppLogger.log("context.getCacheDir()"+context.getCacheDir());
			}
			
			File fileCache = new File(rootDir + "/");

			if (!fileCache.exists()) {
				fileCache.mkdirs();
			}
			
			File folder = new File(fileCache.getAbsolutePath());
			if (!folder.exists()) {
				folder.mkdirs();
			}
			AppLogger.logWithTag("In save img", folder.getAbsolutePath() + "/" + name);
			FileOutputStream outStream = null;
			file = new File(folder.getAbsolutePath() + "/" + name);
			file.createNewFile();

			outStream = new FileOutputStream((folder.getAbsolutePath())+ "/" + name);

			// PNG is lossless, so the quality value 90 does not change the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, outStream);

			outStream.close();

		} catch (Exception e) {
			e.printStackTrace();
			file= null;
		}
		return file;
	}
}
