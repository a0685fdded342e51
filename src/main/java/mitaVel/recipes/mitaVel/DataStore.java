package mitaVel.recipes.mitaVel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 
 * Class to access the database tables, insert row and query data 
 */
public final class DataStore {


	// Instance of DBHelper  
	DbOpenHelper openHelper;
	private SQLiteDatabase database;
	private Context context = null;
	// Database columns of the tables 
	String columns[][] = {{DbOpenHelper.KEY_SR_NO,DbOpenHelper.KEY_ID,DbOpenHelper.KEY_HEADING,DbOpenHelper.KEY_DESCRIPTION,DbOpenHelper.KEY_IMAGE_PATH}};

	// Constructor

	public DataStore(Context pContext) {
		context = pContext;
	}

	/**
	 * Method to Insert a row in the table; the values fill the columns after sr_no
	 */
	public synchronized long insertRow(final String pTableName, final String[] pData){
		final ContentValues contentValues = new ContentValues();
		for (int i = 0; i < pData.length; i++) {
			contentValues.put(columns[0][i+1], pData[i]);
		}
		return database.insert(pTableName, null, contentValues);
	}
	

	/**
	 * Returns every row with columns in columns[0] order, or null if the query throws. The caller
	 * closes the cursor.
	 */
	public synchronized Cursor queryTable(final String pTableName) {
		Cursor cursor = null;
		try{
			cursor = database.query(pTableName, columns[0], null, null, null, null, null);
		}
		catch(Exception e){}
		return cursor;
	}



	/**
	 * Must run before insertRow or queryTable, which use the database it opens. Callers close it
	 * through openHelper.
	 */
	public DataStore open() {
		// Create Instance of DbOpenHelper Class 
		openHelper = new DbOpenHelper(context);
		// Get Databse From The Helper Instance 
		this.database = openHelper.getWritableDatabase();
		return this;
	}

}
