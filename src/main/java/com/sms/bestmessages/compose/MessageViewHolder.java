/*
 * Caches a row's text, share icon and delete toggle views on the row's tag, so recycled rows skip
 * findViewById.
 */
package com.sms.bestmessages.compose;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

class MessageViewHolder {

	TextView text;
	ImageView shareIcon;
    ToggleButton favIcon;

    final MessageListAdapter adapter;

	MessageViewHolder(MessageListAdapter adapter) {
        this.adapter = adapter;
	}

}
