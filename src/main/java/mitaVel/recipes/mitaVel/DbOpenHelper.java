/*
 * Creates data_table in the data_db database at version 2, with an autoincrement sr_no key and
 * four text columns matching InfoRecord's fields; DataStore takes its column names from the
 * constants here.
 */
package mitaVel.recipes.mitaVel;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 *  
 * OpenHelper helps to create a DB or upgrade existing one
 */
final class DbOpenHelper extends SQLiteOpenHelper {

	/**
	 * Their order in DataStore's column array fixes the cursor indexes MainActivity reads.
	 */
	static final String KEY_SR_NO="sr_no";
	static final String KEY_ID="id";
	static final String KEY_HEADING="heading";
	static final String KEY_DESCRIPTION="description";
	static final String KEY_IMAGE_PATH="imagepath";
	final private static String DB_CREATE_DATA =
			"create table if not exists data_table (" 
			+ KEY_SR_NO
			+  " integer primary key autoincrement," 
			+ (KEY_ID+ " text, ")
			+ (KEY_HEADING+ " text, ")
			+ (KEY_DESCRIPTION+ " text, ")
			+(KEY_IMAGE_PATH+ " text);");
			

	// Constructor of the Helper Class 
	DbOpenHelper(Context context) {
		super(context, "data_db", null, 2);
	
	}

	@Override
	public final void onCreate(final SQLiteDatabase db) {
		db.execSQL(DB_CREATE_DATA);		
	}

	@Override
	public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
		// Upgrading only re-runs the if-not-exists create, so an existing table keeps its rows.
		db.execSQL(DB_CREATE_DATA);			
	}
}
