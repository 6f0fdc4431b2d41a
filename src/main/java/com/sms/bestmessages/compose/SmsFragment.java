/*
 * Builds the MESSAGES page view, registers RefreshReceiver for the insert broadcast and starts
 * LoadMessagesTask to fill the list. The receiver is registered in onCreateView and removed in
 * onDestroyView, so each view has exactly one registration. The package-visible fields are state
 * shared with the receiver, the task and the listeners in this package.
 */
package com.sms.bestmessages.compose;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.sms.bestmessages.R;
import com.sms.bestmessages.activity.MyMessagesDetailActivity;
import com.sms.bestmessages.database.DatabaseAdapter;
import com.sms.bestmessages.model.Post;

import java.util.ArrayList;

/**
 * MESSAGES page: the user's own messages, newest first. It reloads whenever a compose dialog
 * broadcasts an insert.
 */
public class SmsFragment extends Fragment implements AdapterView.OnItemClickListener {

	static final String TAG = "SmsFragment";
	/**
	 * Row chosen for deletion; FavoriteClickListener sets it and TestPostTask reads it.
	 */
	static int selectedIndex;

	DatabaseAdapter db;
	ArrayList posts;
	View emptyView;
	MessageListAdapter adapter;
	ListView listView;
	EditText searchBox;
	SearchTextWatcher watcher;
	EditText messageEditText;
	Post post;
	String shareText;
	boolean result;
	private RefreshReceiver receiver;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.message_list, container, false);
		listView = (ListView) view.findViewById(R.id.list);
		emptyView = view.findViewById(R.id.hint);
		searchBox = (EditText) view.findViewById(R.id.searchBox);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(new MessageLongClickListener(this));
		db = new DatabaseAdapter(getActivity());

		receiver = new RefreshReceiver(this);
		// This action string must match the one the compose dialogs broadcast, or the page will
		// not reload after an insert.
		getActivity().registerReceiver(receiver, new IntentFilter("com.example.smsmarket.INSERT_ACTION"));
		// Loading starts after the receiver is registered, so an insert broadcast during the first
		// load still reaches this page.
		new LoadMessagesTask(this).execute();
		return view;
	}

	@Override
	public void onDestroyView() {
		// This undoes the registration made in onCreateView; without it, a recreated view would
		// register a second receiver while the old one still listens.
		getActivity().unregisterReceiver(receiver);
		super.onDestroyView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), MyMessagesDetailActivity.class);
		// Post carries the message text in getTimeStamp, as the tests read it, and the detail
		// screen receives it as Message.
		intent.putExtra("Message", ((Post) parent.getItemAtPosition(position)).getTimeStamp());
		startActivity(intent);
	}
}
