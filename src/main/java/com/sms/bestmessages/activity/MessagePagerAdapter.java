/*
 * Supplies one inflated text page per stored message to the detail screen's ViewPager. It keeps
 * that screen's counter, star toggle and the static MyMessagesDetailActivity.currentPosition in
 * step with the page in view. instantiateItem builds a page and refreshes the counter from the
 * pager's current item. setPrimaryItem does the same refresh when the settled page changes. Each
 * page view is also its own key, so destroyItem removes it and isViewFromObject compares by
 * identity.
 */
package com.sms.bestmessages.activity;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sms.bestmessages.R;
import com.sms.bestmessages.database.DatabaseAdapter;
import com.sms.bestmessages.model.Post;

import java.util.ArrayList;

/**
 * Class for the custom Pager Adapter to load Messages
 */
public class MessagePagerAdapter extends PagerAdapter {

    private Context context;
    Animation fadeInAnimation, textAnimation;
    private ArrayList messages;
    private String categoryName;
    /**
     * Fixed at construction and used only as the counter's total; getCount reads the live list
     * size instead.
     */
    private int count;
    private ToggleButton starToggle;
    private DatabaseAdapter dbHelper;
    private boolean starred;
    final MyMessagesDetailActivity detailActivity;


    public MessagePagerAdapter(MyMessagesDetailActivity myMessagesDetailActivity, Context context, ArrayList messages, String categoryName, ToggleButton starToggle) {
        super();
        this.detailActivity = myMessagesDetailActivity;
        this.messages = messages;
        this.context = context;
        this.categoryName = categoryName;
        count = messages.size();
        this.starToggle = starToggle;
        textAnimation = AnimationUtils.loadAnimation(context, R.anim.textview_animation);
        dbHelper = new DatabaseAdapter(this.context);
        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String status = null;
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View page = inflater.inflate(R.layout.page, null);
        TextView textMessage = (TextView) page.findViewById(R.id.textMessage);

        // Records the pager's current item, not the page being built, since the pager also builds
        // neighbouring pages; setPrimaryItem compares against this value.
        MyMessagesDetailActivity.currentPosition = this.detailActivity.viewPager.getCurrentItem();


        // For every non-negative position this holds, so building any page resets the shared star
        // toggle to unchecked with the plain star icon.
        if (position >= position - 1) {

            this.starred = false;
            this.starToggle.setChecked(false);
            this.starToggle.setBackgroundResource(R.drawable.ic_action_star);

        }

        try {

            // The counter is one-based from the pager's current item, e.g. current item 0 of 5
            // messages shows "1/5".
            status = ((this.detailActivity.viewPager.getCurrentItem() + 1) + "/" + this.count);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shows null text if building the status failed above.
        this.detailActivity.countView.setText(status);
        Log.d("MainActivity", "Message in ViewPage:" + ((Post) messages.get(position)).getTimeStamp());
        // Each Post keeps its message text in the timestamp field, so that value is what the page
        // displays.
        textMessage.setText(((Post) messages.get(position)).getTimeStamp());
        // The page is inserted at index 0 of the container, and the same view is returned as the
        // page's key.
        container.addView(page, 0);
        return page;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    // The pager calls this with the page in view each time it settles. Moving to the first or last
    // page builds no page, so the position, counter and star are brought up to date here, as
    // building a page does.
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (MyMessagesDetailActivity.currentPosition != position) {
            MyMessagesDetailActivity.currentPosition = position;
            this.detailActivity.countView.setText((position + 1) + "/" + this.count);
            this.starToggle.setChecked(false);
            this.starToggle.setBackgroundResource(R.drawable.ic_action_star);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public int getCount() {
        // Uses the live size, so items added after construction are paged but not counted in the
        // "n/total" text.
        return messages.size();
    }

}
