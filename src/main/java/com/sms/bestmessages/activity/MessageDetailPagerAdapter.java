package com.sms.bestmessages.activity;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sms.bestmessages.R;
import com.sms.bestmessages.database.DatabaseAdapter;
import com.sms.bestmessages.model.ContactInfo;

import java.util.ArrayList;

/**
 * Pager adapter over ContactInfo items, showing each email as the page text. Building a page also
 * resets the shared toggle and writes static position and counter fields on the activity.
 */
public class MessageDetailPagerAdapter extends PagerAdapter {
    final MessageDetailActivity activity;
    private int count;
    private ToggleButton favIcon;
    private Context context;
    private ArrayList items;
    private String selectedId;
    private boolean checked;
    private DatabaseAdapter db;
    Animation textAnim, fadeAnim;

    public MessageDetailPagerAdapter(MessageDetailActivity activity, Context context,
            ArrayList items,
            String id, ToggleButton favIcon) {
        this.activity = activity;
        this.items = items;
        this.context = context;
        this.selectedId = id;
        this.count = items.size();
        this.favIcon = favIcon;
        this.textAnim = AnimationUtils.loadAnimation(this.context, R.anim.textview_animation);
        this.db = new DatabaseAdapter(this.context);
        this.fadeAnim = AnimationUtils.loadAnimation(this.context, R.anim.fade_in);
        // The list size is published to the activity once, at construction. Later changes to the
        // list are not reflected here or in count.
        this.activity.count = this.items.size();
    }

    // Position lookup for a page object; defers to the base class.
    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    // Builds the page for the given position and adds it to the pager.
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = ((Activity) this.context).getLayoutInflater().inflate(R.layout.page, null);
        TextView itemTitle = (TextView) v.findViewById(R.id.textMessage);
        if (position >= position - 1) {
            this.checked = false;
            // Building any page on this screen clears the shared favourite toggle and restores the
            // star background.
            this.favIcon.setChecked(false);
            this.favIcon.setBackgroundResource(R.drawable.ic_action_star);
        }
        Log.d("MainActivity", "Message in ViewPage:" + ((ContactInfo) this.items.get(position)).getEmail());
        itemTitle.setText(((ContactInfo) this.items.get(position)).getEmail());
        // Stores the pager's current item, which is 0-based. It can differ from position when
        // neighbouring pages are built ahead of being shown.
        MessageDetailActivity.currentPosition = this.activity.pager.getCurrentItem();
        try {
            // The counter is 1-based: current item 2 of 10 items reads "3/10".
            MessageDetailActivity.pageCounter = String.valueOf(this.activity.pager.getCurrentItem() + 1) + "/" + this.count;
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.activity.countView.setText(MessageDetailActivity.pageCounter);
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
        if (MessageDetailActivity.currentPosition != position) {
            MessageDetailActivity.currentPosition = position;
            this.activity.countView.setText((position + 1) + "/" + this.count);
            this.favIcon.setChecked(false);
            this.favIcon.setBackgroundResource(R.drawable.ic_action_star);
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
