/*
 * Lists the categories read from the database's Categories table. onCreate opens the database and
 * starts CategoryLoadTask2 with this activity only if opening succeeds. The static helpers
 * loadCategories, cursorToCategory and getColumns turn Categories rows into Message objects, and
 * findKeyByValue does a reverse map lookup. Item taps go to CategoryItemClickListener2, which is
 * created when the activity object is constructed.
 */
package com.sms.bestmessages.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.sms.bestmessages.R;
import com.sms.bestmessages.adapter.MessageListAdapter;
import com.sms.bestmessages.database.ContactsDbHelper;
import com.sms.bestmessages.model.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Lists the categories read from the database.
 */

public class MainActivity extends FragmentActivity implements OnClickListener{

	ListView listView;
	TextView hintView;
	MessageListAdapter adapter;
	ArrayList categories;
	Map categoryMap;
	private ContactsDbHelper databaseHelper;
	SQLiteDatabase database;

	private OnItemClickListener itemClickListener = new CategoryItemClickListener2(this); 

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		listView = (ListView) findViewById(R.id.list);
		hintView = (TextView) findViewById(R.id.hint);
		listView.setOnItemClickListener(itemClickListener);
		// Both collections exist before the load task starts.
		categories = new ArrayList();
		categoryMap = new HashMap();
		
		try 
		{
			 initDatabase();
			// Skipped when initDatabase throws, since the catch only prints the error.
			new CategoryLoadTask2(this).execute();
		} 
		
		catch (IOException e1) 
		{
			e1.printStackTrace();
		}

	}

	private void initDatabase() throws IOException {
		databaseHelper = ContactsDbHelper.getInstance(this);
		databaseHelper.createIfNotExists();
		database = databaseHelper.getWritableDatabase();
	}

	/**
	 * Walks the key set in the map's iteration order and returns the first key whose value equals
	 * value; a null or empty map, or no match, gives null. For example, a map holding "3" mapped
	 * to "Love", with value "Love", returns "3".
	 */
	public static String findKeyByValue(Map map, Object value) {
		
		if (map != null && map.size() > 0) {
			Iterator iter = map.keySet().iterator();
			while (iter.hasNext()) {
				Object tmpKey = iter.next();
				if (map.get(tmpKey).equals(value)) {
					return tmpKey.toString();
				}
			}
		}
		return null;
	}

	

	/**
	 * Copies the current row into a Message: _id goes into the time stamp, Cat_Id into the text
	 * and Categories into the category, and a null cursor yields null. getColumnIndex returns -1
	 * for an absent column, so the cursor must include all three, as getColumns provides.
	 */
	public static Message cursorToCategory(Cursor cursor)
	{
		Message category=null;
	if (cursor != null) {
		category = new Message();
		category.setTimeStamp(cursor.getString(cursor
						.getColumnIndex("_id")));
		category.setText(cursor.getString(cursor
						.getColumnIndex("Cat_Id")));
		category.setCategory(cursor.getString(cursor
						.getColumnIndex("Categories")));
	}
	return category;
	}
	
	/**
	 * Returns a new array on each call, so a caller that changes it affects no other caller.
	 */
	public static String[] getColumns() {
		String[] columns = { "_id",
				"Cat_Id", "Categories" };
		return columns;
	}

	/**
	 * Reads every Categories row with no ORDER BY, so the order is whatever SQLite returns, and an
	 * empty table gives an empty list.
	 */
	public static ArrayList loadCategories(SQLiteDatabase database) {
		Cursor cursor = database.query("Categories",
				getColumns(), null, null, null, null, null);
		ArrayList messages = new ArrayList();

		/* MOVETOFIRST() RETURNS FALSE WHEN THERE ISN'T ANY ROW. */
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					Message category = cursorToCategory(cursor);
					messages.add(category);
					cursor.moveToNext();
				}
			}
		}

		// The cursor is closed once all rows are read.
		if (cursor != null) {
			cursor.close();
		}

		return messages;
	}
	

	public void onClick(View v) {

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true shows the inflated menu.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	
	
}
