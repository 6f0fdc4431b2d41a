/*
 * Backs the FAVOURITES pager page. onCreateView wires up the list, the empty hint, the item clicks
 * and the search box. Each onResume reads the favourites from DatabaseAdapter and hands them to
 * show(), which installs the adapter and reapplies the current search text. Typing filters the
 * adapter through afterTextChanged, and tapping a row opens FavouriteDetailActivity for that
 * favourite.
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
import com.sms.bestmessages.activity.FavouriteDetailActivity;
import com.sms.bestmessages.adapter.CategoryListAdapter;
import com.sms.bestmessages.database.ContactsDbHelper;
import com.sms.bestmessages.database.DatabaseAdapter;
import com.sms.bestmessages.model.FavouriteMessage;

/**
 * FAVOURITES page: the saved favourites, newest first, reloaded each time the page comes back.
 */
public class CategoriesFragment extends Fragment implements AdapterView.OnItemClickListener, TextWatcher {

	private ListView listView;
	private EditText searchBox;
	/**
	 * Only show() sets this, and it is replaced on every resume, so the search box text, not this
	 * adapter, is what carries a search across reloads.
	 */
	private CategoryListAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.message_list, container, false);
		listView = (ListView) view.findViewById(R.id.list);
		listView.setEmptyView(view.findViewById(R.id.hint));
		listView.setOnItemClickListener(this);
		searchBox = (EditText) view.findViewById(R.id.searchBox);
		searchBox.addTextChangedListener(this);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The connection is opened and closed within this method, so it is held only while the
		// favourites are read.
		DatabaseAdapter db = new DatabaseAdapter(getActivity()).open();
		show(new CategoryListAdapter(getActivity(), db.getFavourites(),
				ContactsDbHelper.getInstance(getActivity()), this));
		db.close();
	}

	/**
	 * Shows the given favourites, narrowed to the search box's text; FavouriteTask hands on the
	 * list it reloads.
	 */
	public void show(CategoryListAdapter adapter) {
		this.adapter = adapter;
		listView.setAdapter(adapter);
		// Reapplying the box's text keeps a typed search in place after a reload; FavouritesTest
		// checks this with MIDDLE after recreation.
		adapter.filter(searchBox.getText().toString());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getItemAtPosition reads from the filtered adapter, so while a search hides other rows
		// the tapped position still opens the favourite shown there.
		FavouriteMessage favourite = (FavouriteMessage) parent.getItemAtPosition(position);
		Intent intent = new Intent(getActivity(), FavouriteDetailActivity.class);
		// FavouritesTest expects the pager to open at this message and to label it by this
		// category id.
		intent.putExtra("Message", favourite.getMessage());
		intent.putExtra("CatId", favourite.getCategoryId());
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
		// A recreated page restores its text before onResume builds the list, which show() narrows.
		if (adapter != null)
			adapter.filter(s.toString());
	}
}
