/*
 * Defines the schema of the local message store at version 1: two tables whose primary key is the
 * message text. An upgrade drops both tables and recreates them empty, so any version change
 * erases all saved favourites and user messages.
 */
package com.sms.bestmessages.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SmsDbHelper extends SQLiteOpenHelper {

	final DatabaseAdapter adapter;

	SmsDbHelper(DatabaseAdapter adapter, Context context) {

		super(context, "SMSDB.db", null, 1);
		this.adapter = adapter;
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL("CREATE TABLE favourite_table (message TEXT PRIMARY KEY ,message_category TEXT,time_Stamp TEXT,category_id TEXT);");
		database.execSQL("CREATE TABLE My_Messages (message TEXT PRIMARY KEY ,time_Stamp TEXT);");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(DatabaseAdapter.TAG, "Upgrading database from version "
				+ oldVersion + " to " + newVersion
				+ ", which will destroy all old data");
		db.execSQL("DROP TABLE IF EXISTS  favourite_table");
		db.execSQL("DROP TABLE IF EXISTS  My_Messages");
		onCreate(db);

	}

}
