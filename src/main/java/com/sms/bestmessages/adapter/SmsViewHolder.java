/*
 * Caches a row's views for SmsCategoryListAdapter, including the background layout it colors by
 * odd or even position.
 */
package com.sms.bestmessages.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

class SmsViewHolder {
    TextView title;
    TextView date;
    ImageView image;
    ImageView shareIcon;
    ToggleButton favouriteToggle;
    LinearLayout background;
}
