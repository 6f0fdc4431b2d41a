/*
 * Shares one row's displayed text from the list through a system chooser, with no target package;
 * the text is also left in fragment.shareText.
 */
package com.sms.bestmessages.compose;

import android.content.Intent;
import android.view.View;

import com.sms.bestmessages.model.Post;

class ShareItemClickListener implements View.OnClickListener {

    final MessageListAdapter adapter;
    private int position;

	ShareItemClickListener(MessageListAdapter adapter, int position) {
        this.adapter = adapter;
		this.position = position;

	}

	public void onClick(View view) {

        // position was fixed when the row was bound, and items is the adapter's possibly filtered
        // list.
        adapter.fragment.shareText = ((Post) adapter.items.get(position)).getTimeStamp();
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);

		sharingIntent.setType("text/plain");
		sharingIntent
				.putExtra(Intent.EXTRA_TEXT, adapter.fragment.shareText.toString());

		adapter.fragment.getActivity().startActivity(Intent.createChooser(sharingIntent, "Share"));

	}

}
