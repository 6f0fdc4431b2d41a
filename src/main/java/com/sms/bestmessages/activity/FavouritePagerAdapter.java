package com.sms.bestmessages.activity;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sms.bestmessages.R;
import com.sms.bestmessages.database.DatabaseAdapter;
import com.sms.bestmessages.model.FavouriteMessage;

import java.util.ArrayList;

/**
 * Pager adapter over FavouriteMessage items. Each page shows one message's text. Building a page
 * also updates the activity's shared counter, static position and favourite toggle.
 */
public class FavouritePagerAdapter extends PagerAdapter {
    final FavouriteDetailActivity activity;
    private int count;
    private ToggleButton favIcon;
    private Context context;
    private ArrayList items;
    private String selectedId;
    private boolean checked;
    private DatabaseAdapter db;
    Animation textAnim, fadeAnim;

    public FavouritePagerAdapter(FavouriteDetailActivity activity, Context context,
            ArrayList items,
            String id, ToggleButton favIcon) {
        this.activity = activity;
        this.items = items;
        this.context = context;
        this.selectedId = id;
        // Size is captured once here. The counter text keeps the size the list had when this
        // adapter was built.
        this.count = items.size();
        this.favIcon = favIcon;
        this.textAnim = AnimationUtils.loadAnimation(this.context, R.anim.textview_animation);
        this.db = new DatabaseAdapter(this.context);
        this.fadeAnim = AnimationUtils.loadAnimation(this.context, R.anim.fade_in);
    }

    // Builds the page for the given position and adds it to the pager.
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = ((Activity) this.context).getLayoutInflater().inflate(R.layout.page, null);
        TextView itemTitle = (TextView) v.findViewById(R.id.textMessage);
        ImageView shareIcon = (ImageView) v.findViewById(R.id.share_icon);
        TextView category = (TextView) v.findViewById(R.id.messageCategory);
        ToggleButton favouriteIcon = (ToggleButton) v.findViewById(R.id.fav_icon);
        String counterText = null;
        // Stores the pager's current item, not the position being built. The pager can build
        // neighbouring pages before they are shown.
        FavouriteDetailActivity.position = this.activity.pager.getCurrentItem();
        if (position >= position - 1) {
            this.checked = true;
            // Building any page on this screen leaves the shared toggle checked, with the "on"
            // background.
            this.favIcon.setChecked(true);
            this.favIcon.setBackgroundResource(R.drawable.favourite_on);
        }

        try {
            // The counter is 1-based: current item 0 of 5 items reads "1/5". counterText stays
            // null if building it threw.
            counterText = String.valueOf(this.activity.pager.getCurrentItem() + 1) + "/" + this.count;
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.activity.countView.setText(counterText);
        Log.d("MainActivity", "Message in ViewPage:" + ((FavouriteMessage) this.items.get(position)).getMessage());
        // position must lie within items, or get throws IndexOutOfBoundsException.
        itemTitle.setText(((FavouriteMessage) this.items.get(position)).getMessage());
        container.addView(v, 0);
        return v;
    }

    // Removes the page view from the pager.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    // The pager calls this with the page in view each time it settles. Moving to the first or last
    // page builds no page, so the position, counter and star are brought up to date here, as
    // building a page does.
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (FavouriteDetailActivity.position != position) {
            FavouriteDetailActivity.position = position;
            this.activity.countView.setText((position + 1) + "/" + this.count);
            this.favIcon.setChecked(true);
            this.favIcon.setBackgroundResource(R.drawable.favourite_on);
        }
    }

    // Tells whether the page view belongs to the given key object.
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // Number of pages.
    @Override
    public int getCount() {
        return this.items.size();
    }
}
