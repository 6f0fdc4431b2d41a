package com.sms.bestmessages.adapter;

import android.view.View;

/**
 * Share-icon click handler bound to one row position of a MessageListAdapter.
 */
class MessageClickListener implements View.OnClickListener {

    private int position;
    final MessageListAdapter adapter;

    MessageClickListener(MessageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

    }
}
