/*
 * Holds a message row's views so MessageListAdapter looks them up once per inflated row.
 */
package com.sms.bestmessages.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder {
    TextView title;
    TextView date;
    ImageView image;
    ImageView shareIcon;
}
