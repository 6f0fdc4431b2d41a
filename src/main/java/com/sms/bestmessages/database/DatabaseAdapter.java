/*
 * Wraps a local SQLite store of favourite messages and the user's own messages, held in two tables
 * keyed by message text. open must be called first: it builds the helper and keeps one writable
 * handle that every insert, update, delete and query uses, and close releases it through the
 * helper. Deletes and updates match rows by their time_Stamp text. The two list readers return
 * rows newest-first by that same text and turn each row into a model object.
 */
package com.sms.bestmessages.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.sms.bestmessages.model.FavouriteMessage;
import com.sms.bestmessages.model.Post;

import java.util.ArrayList;

public class DatabaseAdapter {

	static final String TAG = "DatabaseAdapter";
	private final Context context;

	private SmsDbHelper helper;
	private SQLiteDatabase database;

	public DatabaseAdapter(Context context) {

		this.context = context;
	}

	/**
	 * Returns the new row ID from insert, or -1 if the insert fails, for example when the same
	 * message text is already stored, since message is the primary key.
	 */
	public long insertFavourite(FavouriteMessage ob) {

		long rowCount = 0;
		ContentValues values = new ContentValues();
		values.put("message", ob.getMessage());
		values.put("category_id", ob.getCategoryId());
		values.put("message_category", ob.getMessageCategory());
		values.put("time_Stamp", ob.getTimeStamp());
		rowCount = database.insert("favourite_table", null, values);
		Log.d(TAG, "Post TABLE:Row Count:" + rowCount);
		return rowCount;

	}

	public long insertMyMessage(String message, String timeStamp) {

		long rowCount = 0;
		ContentValues values = new ContentValues();
		values.put("message", message);
		values.put("time_Stamp", timeStamp);
		rowCount = database.insert("My_Messages", null, values);
		Log.d(TAG, "Post TABLE:Row Count:" + rowCount);
		return rowCount;

	}

	/**
	 * Reads the cursor's current row; it does not move the cursor.
	 */
	public FavouriteMessage cursorToFavourite(Cursor cursor) {
		if (cursor == null) {
			return null;
		}
		FavouriteMessage ob = new FavouriteMessage();
		ob.setCategoryId(cursor.getString(cursor.getColumnIndex("category_id")));
		ob.setMessage(cursor.getString(cursor.getColumnIndex("message")));
		ob.setMessageCategory(cursor.getString(cursor
				.getColumnIndex("message_category")));
		ob.setTimeStamp(cursor.getString(cursor.getColumnIndex("time_Stamp")));
		return ob;
	}

	public DatabaseAdapter open()

	{

		// On first use the tables are created through SmsDbHelper.onCreate.
		helper = new SmsDbHelper(this, context);
		database = helper.getWritableDatabase();
		return this;
	}

	/**
	 * Returns true when at least one row had that time stamp; every matching row is removed, and
	 * any exception yields false.
	 */
	public boolean deleteFavourite(String timeStamp) {

		boolean bstatus = false;

		Log.d(TAG, " deletePost:Success");
		try {
			int rowsAffected = database.delete("favourite_table",
					"time_Stamp=?", new String[] { timeStamp });
			if (rowsAffected > 0) {

				bstatus = true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return bstatus;

	}

	public Post cursorToMessage(Cursor cursor) {
		if (cursor == null) {
			return null;
		}

		// Readers take getTimeStamp() as the text and getMessage() as the row's time_Stamp key.
		Post ob = new Post();
		// For a row with message Hi and time_Stamp 100, the Post returns 100 from getMessage and
		// Hi from getTimeStamp.
		ob.setMessage(cursor.getString(cursor.getColumnIndex("time_Stamp")));
		ob.setTimeStamp(cursor.getString(cursor.getColumnIndex("message")));

		return ob;
	}

	public void close() {
		helper.close();
	}

	public boolean deleteMyMessage(String timeStamp) {

		boolean bstatus = false;

		Log.d(TAG, " deletePost:Success");
		try {
			int rowsAffected = database.delete("My_Messages", "time_Stamp=?",
					new String[] { timeStamp });
			if (rowsAffected > 0) {

				bstatus = true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return bstatus;

	}

	/**
	 * Rewrites the message column, which is the primary key, so a new text already held by another
	 * row raises a constraint error; that error is caught and reported as false.
	 */
	public boolean updateMyMessage(String message, String timeStamp) {

		boolean bstatus = false;

		Log.d(TAG, " deletePost:Success");
		try {
			ContentValues values = new ContentValues();
			values.put("message", message);

			int rowsAffected = database.update("My_Messages", values,
					"time_Stamp=?", new String[] { timeStamp });
			if (rowsAffected > 0) {

				bstatus = true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return bstatus;

	}

	/**
	 * Valid only after open; before that, database is null.
	 */
	public boolean isOpen() {

		return database.isOpen();

	}

	public boolean updateFavourite(String message, String timeStamp) {

		boolean bstatus = false;

		Log.d(TAG, " deletePost:Success");
		try {
			ContentValues values = new ContentValues();
			values.put("message", message);

			int rowsAffected = database.update("favourite_table", values,
					"time_Stamp=?", new String[] { timeStamp });
			if (rowsAffected > 0) {

				bstatus = true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return bstatus;

	}

	/**
	 * Returns an empty list when there are no rows, and null only if the query throws before the
	 * list exists. Order is by the text value of time_Stamp, so it matches time order only if the
	 * stamps sort as strings.
	 */
	public ArrayList getFavourites() {
		ArrayList list = null;
		try {
			Cursor cursor = database.query("favourite_table",
					favouriteColumns(), null, null, null, null,
					"time_Stamp DESC");

			list = new ArrayList();
			if (cursor == null || !cursor.moveToFirst()) {
				if (cursor != null)
					cursor.close();
				return list;

			}

			while (!cursor.isAfterLast()) {

				list.add(cursorToFavourite(cursor));
				cursor.moveToNext();

			}

			cursor.close();
		}

		catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}

	public ArrayList getMyMessages() {
		ArrayList list = null;
		try {
			Cursor cursor = database.query("My_Messages", myMessageColumns(),
					null, null, null, null, "time_Stamp DESC");

			list = new ArrayList();
			if (cursor == null || !cursor.moveToFirst()) {
				if (cursor != null)
					cursor.close();
				return list;

			}

			while (!cursor.isAfterLast()) {

				// Each element is a Post with its two fields swapped by cursorToMessage.
				list.add(cursorToMessage(cursor));
				cursor.moveToNext();

			}

			cursor.close();
		}

		catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}

	public String[] myMessageColumns() {
		String[] columns = new String[] { "message", "time_Stamp" };
		return columns;
	}

	public String[] favouriteColumns() {
		String[] columns = new String[] { "category_id", "message",
				"message_category", "time_Stamp" };
		return columns;
	}

}
