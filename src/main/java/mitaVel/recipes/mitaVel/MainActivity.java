/*
 * Start screen that lists the rows of data_table. onCreate loads a native ad when online and
 * starts HomeDataTask when online and the loadHomeKey preference is missing or true; onResume
 * reads every table row into the static records list that FullInfoOfPosition pages through.
 * Tapping a row opens that screen at the row's position, and back shows a dialog of further
 * choices instead of leaving.
 */
package mitaVel.recipes.mitaVel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

public class MainActivity extends Activity implements AdapterView.OnItemClickListener {
TextView appNameView;
private DisplayMetrics metrics;
PrefsManager prefs;
int  maxRecords=6;
String encryptedData="nhPTOaqItFFctu4Us2CXtxFIixbbCisKydqlvEyotJTlcmFc5Eua8wB/vawL2ULt9xiO0WqX9FM4UQ0pTA4zRg==";
/**
 * Static so FullInfoOfPosition reads the same list; onResume replaces it with a new list only when
 * the table has rows.
 */
public static ArrayList records;
CipherHelper cipher;
String statusText="";
Context context=this;
com.javapapers.android.ne.j promoter;
NativeExpressAdView adView;


@Override
	public void onBackPressed() {
		// Does not call super, so the back key itself only shows this dialog; its Yes, No and Rate
		// Us buttons each get their own listener.
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		AlertDialog alertDialog = dialog.create();
		alertDialog.setTitle(getResources().getString(R.string.app_name));
		alertDialog.setMessage("Would you Like to Try More??");
		
		alertDialog.setButton("Yes", new TryMoreListener(MainActivity.this));
		alertDialog.setButton2("No,Exit Now!", new ExitDialogListener(MainActivity.this, alertDialog));
		alertDialog.setButton3("Rate Us", new RateListener(this));
		alertDialog.show();
	}
	private ListView listView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
        adView = (NativeExpressAdView)findViewById(R.id.adView);
        // Offline, the ad view is set to GONE so it takes no space; a failure while loading online
        // is ignored.
        if (AppUtils.isOnline(getBaseContext())) {
            try {
                if (adView.getVisibility() == View.GONE) adView.setVisibility(View.VISIBLE);
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                adView.loadAd(adRequestBuilder.build());
            }
            catch (Exception ignored) {}
        } else
            adView.setVisibility(View.GONE);
		promoter=new com.javapapers.android.ne.j(context);
		// Any exception from this call is ignored so the screen still starts.
		try{
			promoter.a(R.drawable.appicon, R.string.app_name,InfoApplication.developerName);
		}
		catch(Exception e){}
		appNameView=(TextView)findViewById(R.id.tvAppName);
		appNameView.setText(getResources().getString(R.string.app_name));
		prefs=new PrefsManager(getBaseContext());
		cipher = CipherHelper.create("Key", "Salt", new byte[16]);
		listView=(ListView)findViewById(R.id.ivMain);
		
		// The early return skips only the log line below; onResume still runs when the activity
		// resumes.
		if (AppUtils.isOnline(getBaseContext())) {
			if (prefs.preferences.getBoolean(prefs.loadHomeKey, true)) {
				new HomeDataTask(MainActivity.this).execute("");
				AppLogger.logWithTag("in class", "in class");
				return;
			} 
		}
		AppLogger.logWithTag(" not in class", " not in class");
		
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onResume() {
		// Runs on every return to this screen, rebuilding the list from the database. When the
		// table is empty, the previous records list is kept and shown if it has entries; otherwise
		// a single "No record Found" row appears.
		super.onResume();
		Cursor c=null;
		// Create The Instatnce for the Custom Database Adapter 
		DataStore dbAdapter = new DataStore(MainActivity.this);
		dbAdapter.open();
		try {
			// Call up The queryTable method for query 
			c= dbAdapter.queryTable("data_table");
			// Check if The Table has any Data 
			if (c!=null&&(c.getCount())>0) {
				records=new ArrayList();
				c.moveToFirst();
				while (c.isAfterLast() == false) {
					InfoRecord rc=new InfoRecord();
					rc.setSrNo(c.getInt(0));
					rc.setId(c.getString(1));
					rc.setDescription(c.getString(3));
					rc.setHeading(c.getString(2));
					rc.setImagePath(c.getString(4));
					records.add(rc);
					c.moveToNext();
				}							
				c.close();
			}else{
				// No data: close the cursor
				if(c!=null)	c.close();
			}
		} catch (Exception e) {
			// An exception part way through is only printed; records keeps the rows added before
			// it.
			e.printStackTrace();
		}
		if (records!=null&&records.size()>0) {						
			metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			listView.setFadingEdgeLength(0);
			listView.setAdapter(new RecipeAdapter(this, MainActivity.this, records, metrics));
			listView.setOnItemClickListener(this);
		}else {
			listView.setAdapter(new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_list_item_1, new String[]{"No record Found"}));
			// Clearing the listener means onItemClick runs only while real records are listed.
			listView.setOnItemClickListener(null);
			prefs.setFirst(true);
			
		}
		dbAdapter.openHelper.close();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// FullInfoOfPosition uses this row position as its index into records.
		Intent i=new Intent(MainActivity.this, FullInfoOfPosition.class);
		i.putExtra("POSITION", position);
		startActivity(i);	
	}
}
