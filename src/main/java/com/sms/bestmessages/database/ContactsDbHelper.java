/*
 * Provides one shared helper for a prebuilt contacts database that ships as an app asset and is
 * copied into place on first use. The constructor picks the directory (external storage when
 * mounted, else the app's private databases folder) and records the full path. createIfNotExists
 * then copies the asset there if no file is present. When external storage was chosen, the read
 * and write accessors open that file directly, bypassing the helper's create and upgrade hooks.
 */
package com.sms.bestmessages.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import com.sms.bestmessages.config.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ContactsDbHelper extends SQLiteOpenHelper {

	/**
	 * Lazily created by getInstance; later calls ignore their context argument.
	 */
	private static ContactsDbHelper instance;
	private SQLiteDatabase database;
	private boolean useExternalStorage = false;

	public Context context;
	private String databaseDirectory;
	/**
	 * Set by the constructor; null until the first getInstance call.
	 */
	public static String databasePath = null;

	public final String idColumn = "_id";
	public final String catIdColumn = "Cat_Id";

	public final String categoriesTable = "Categories";

	public final String categoryTable = "Categories";
	public final String categorySmsTable = "CategorySMS";
	public final String smsIdColumn = "_id";
	public final String smsCatIdColumn = "Cat_Id";
	public final String smsTable = "SMS";

	public final String favouriteSmsTable = "FavouriteSMS";
	public final String favouriteCatIdColumn = "Cat_Id";
	public final String favouriteSmsColumn = "SMS";

	private ContactsDbHelper() {

		super(null, null, null, 2);
	}

	/**
	 * synchronized so two threads cannot both see null and build separate instances.
	 */
	public static synchronized ContactsDbHelper getInstance(Context context) {

		if (instance == null) {
			instance = new ContactsDbHelper(context);
		}

		return instance;
	}

	private ContactsDbHelper(Context context) {

		// Create a new database that will operate on the device storage if
		// SDCard is not available.
		super(context, "ContactsDB.db", null, 2);
		this.context = context;

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {

			// If external storage is available then we create the database on
			// External Storage
			databaseDirectory = AppConfig.databaseDirectory;
			useExternalStorage = true;
		} else {
			databaseDirectory = "/data/data/"
					+ this.context.getApplicationContext().getPackageName()
					+ "/databases/";
		}
		File dir = new File(databaseDirectory);
		if (!dir.exists()) {
			dir.mkdir();
		}
		// Specify the database file path.
		databasePath = databaseDirectory + "ContactsDB.db";
	}

	/**
	 * Copies the bundled asset database to the given path.
	 * 
	 * @throws IOException
	 */
	private void copyDatabaseFile(String destDatabaseFilePath)
			throws IOException {

		Log.i("DBHelper", "Copying db at path : " + destDatabaseFilePath);

		InputStream is = context.getAssets().open("SMSDataBase.sqlite");
		OutputStream os = new FileOutputStream(destDatabaseFilePath);

		// Copies in 1024-byte chunks; read returns -1 at end of stream, which ends the loop.
		byte[] buffer = new byte[1024];
		int length;
		while ((length = is.read(buffer)) > 0) {
			os.write(buffer, 0, length);
		}

		os.flush();
		os.close();
		is.close();
	}

	private boolean databaseExists() {
		boolean isDBPresent = false;
		File file = null;
		try {
			file = new File(databaseDirectory + "ContactsDB.db");

			isDBPresent = file.exists();
			Log.i("DBHelper", "Checking the database at location : "
					+ databaseDirectory
					+ "ContactsDB.dbis DB Present "
					+ isDBPresent);

		} catch (Exception e) {
			Log.e("Exception", "Exception occured while checking database", e);
		}
		return isDBPresent;

	}

	/**
	 * Returns whether the file existed before the call, so true means nothing was copied; a failed
	 * copy is rethrown as an Error rather than returned.
	 */
	public boolean createIfNotExists() {
		// Check if database already exists
		boolean dbExist = databaseExists();
		if (!dbExist) {
			try {
				copyDatabaseFile(databaseDirectory + "ContactsDB.db");
			}

			catch (IOException e) {
				Log.e("DB Exception", e.getMessage());
				throw new Error("Error copying database");
			}
			Log.i("DBHelper", "creating db at location : " + databaseDirectory
					+ "ContactsDB.db");
			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
					databaseDirectory + "ContactsDB.db", null);
			db.close();
		}
		return dbExist;
	}

	/**
	 * Left empty because the tables come from the copied asset file, not from SQL run here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Each call opens a new handle and replaces the stored one. With external storage the file is
	 * opened read-only at the fixed path; otherwise the superclass opens ContactsDB.db in its
	 * default location.
	 */
	@Override
	public SQLiteDatabase getReadableDatabase() {

		if (useExternalStorage) {
			database = SQLiteDatabase.openDatabase(AppConfig.databaseDirectory
					+ "ContactsDB.db", null, SQLiteDatabase.OPEN_READONLY);
		}

		else {
			database = super.getReadableDatabase();
		}

		return database;
	}

	/**
	 * Same as the readable path but opened read-write; the external file must already exist, since
	 * openDatabase without a create flag fails on a missing file.
	 */
	@Override
	public SQLiteDatabase getWritableDatabase() {

		if (useExternalStorage) {
			database = SQLiteDatabase.openDatabase(AppConfig.databaseDirectory
					+ "ContactsDB.db", null, SQLiteDatabase.OPEN_READWRITE);
		}

		else {
			database = super.getWritableDatabase();
		}

		return database;
	}

}
