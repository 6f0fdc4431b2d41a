/*
 * Loads everything when the view is created. It makes sure the bundled database exists, reads its
 * categories through MainActivity.loadCategories, records each one in AppConfig.cache and shows
 * them in a MessageListAdapter. The search box filters that adapter.
 */
package com.sms.bestmessages.compose;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.sms.bestmessages.R;
import com.sms.bestmessages.activity.MainActivity;
import com.sms.bestmessages.activity.SMSCategoryActivity;
import com.sms.bestmessages.adapter.MessageListAdapter;
import com.sms.bestmessages.config.AppConfig;
import com.sms.bestmessages.database.ContactsDbHelper;
import com.sms.bestmessages.model.Message;

import java.util.ArrayList;

/**
 * CATEGORIES page: lists the categories of the bundled database and opens the one tapped. Loading
 * fills AppConfig.cache with category id to name, which the detail screens read for their label.
 */
public class HomeFragment extends Fragment implements AdapterView.OnItemClickListener, TextWatcher {

	private MessageListAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.message_list, container, false);
		ListView listView = (ListView) view.findViewById(R.id.list);

		ContactsDbHelper helper = ContactsDbHelper.getInstance(getActivity());
		// This runs before the database is opened for reading, so the read below sees whatever it
		// creates.
		helper.createIfNotExists();
		ArrayList categories = MainActivity.loadCategories(helper.getReadableDatabase());
		for (Object item : categories) {
			Message category = (Message) item;
			// The key is getText, which onItemClick sends as CatId, and the value is getCategory,
			// the name. A repeated id overwrites the earlier name, and this runs again each time
			// the view is created.
			AppConfig.cache.put(category.getText(), category.getCategory());
		}

		adapter = new MessageListAdapter(getActivity(), categories);
		listView.setAdapter(adapter);
		listView.setEmptyView(view.findViewById(R.id.hint));
		listView.setOnItemClickListener(this);
		((EditText) view.findViewById(R.id.searchBox)).addTextChangedListener(this);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Message category = (Message) parent.getItemAtPosition(position);
		Intent intent = new Intent(getActivity(), SMSCategoryActivity.class);
		// In CategoriesPageTest, tapping row 1, Friendship, sends CatId 2 and Category Friendship.
		intent.putExtra("CatId", category.getText());
		intent.putExtra("Category", category.getCategory());
		startActivity(intent);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The adapter is assigned in onCreateView before this watcher is registered, so it is
		// never null here.
		adapter.filter(s.toString());
	}
}
