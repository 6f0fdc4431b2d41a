/*
 * Shares a message row as plain text. On a tap it sends the item's category string through an
 * ACTION_SEND chooser, fetching the item with getItem at tap time.
 */
package com.sms.bestmessages.adapter;

import android.content.Intent;
import android.view.View;

import com.sms.bestmessages.model.Message;

class MessageClickListener implements View.OnClickListener {

    private int position;
    final MessageListAdapter adapter;

    MessageClickListener(MessageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, ((Message) adapter.getItem(position)).getCategory());
        adapter.getContext().startActivity(Intent.createChooser(shareIntent, "Share"));
    }
}
