/*
 * Caches the row views that CategoryListAdapter looks up once per inflated row; it is stored in
 * the row's tag.
 */
package com.sms.bestmessages.adapter;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

class FavouriteViewHolder {
    TextView title;
    TextView date;
    ImageView image;
    ImageView shareIcon;
    ToggleButton favouriteToggle;
}
