/*
 * Holds a row's image and root layout so ImageListAdapter looks them up once.
 */
package com.sms.bestmessages.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

class ImageViewHolder {
    ImageView image;
    LinearLayout root;
}
