/*
 * Deletes a row when its delete-styled toggle is tapped: the row's position goes into the
 * fragment's shared selectedIndex, which TestPostTask then reads on its background thread.
 */
package com.sms.bestmessages.compose;

import android.view.View;

class FavoriteClickListener implements View.OnClickListener {

    final MessageListAdapter adapter;
    private int position;

	FavoriteClickListener(MessageListAdapter adapter, int position) {
        this.adapter = adapter;
		this.position = position;

	}

	public void onClick(View v) {
		adapter.fragment.selectedIndex = position;

		new TestPostTask(adapter.fragment).execute();

	}
}
