/*
 * First screen: when the firstKey preference is missing or true, it starts DataLoadTask if online,
 * or else shows an error dialog whose OK finishes this activity. saveRecords writes the records
 * list into data_table, and the Continue button is wired to SplashClickListener.
 */
package mitaVel.recipes.mitaVel;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import java.util.ArrayList;

public class SplashActivity extends Activity {
PrefsManager prefs;
String encryptedData="nhPTOaqItFFctu4Us2CXtxFIixbbCisKydqlvEyotJSrInk2BZrrfMseTwAAvDXQN/FocyMn9x8YpEw8ChGTnw==";
	
	CipherHelper cipher;
	String statusText="";
	ArrayList records=new ArrayList();
	/**
	 * Does nothing for a null or empty list; otherwise each record becomes a new row, with sr_no
	 * assigned by the table, and the table is then queried only to log its row count.
	 */
	public final void saveRecords(){
		Cursor c = null;
		if(records!=null&&records.size()>0){
			DataStore dbAdapter=new DataStore(SplashActivity.this);
			dbAdapter.open();
			InfoRecord rc;
			for (int i = 0; i < records.size(); i++) {
				rc=(InfoRecord)records.get(i);
				dbAdapter.insertRow("data_table", new String[] {rc.getId(),rc.getHeading(),rc.getDescription(),rc.getImagePath()});
			}
			// Get All The Values of the Database 
			c=dbAdapter.queryTable("data_table");
			if(c!=null){
				AppLogger.log("c.getCount() :: "+c.getCount());
				c.close();
			}
			else{
				AppLogger.log("c is null");
			}
			dbAdapter.openHelper.close();
		}   

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
		prefs=new PrefsManager(getBaseContext());
		cipher = CipherHelper.create("Key", "Salt", new byte[16]);
		// firstKey defaults to true, so with no stored value this branch runs.
		if (prefs.preferences.getBoolean(prefs.firstKey, true)) {
			if (AppUtils.isOnline(SplashActivity.this)) {
				new DataLoadTask(SplashActivity.this,"1").execute("");
			} else {
				AppUtils.showDialog(SplashActivity.this, "Error", "Unable to access server. Please try again later");
			}

		} 
		Button showData = (Button) findViewById(R.id.btnContinue);
       showData.setOnClickListener(new SplashClickListener(this));

	}
		
		
	

}
