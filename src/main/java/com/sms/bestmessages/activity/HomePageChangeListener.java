package com.sms.bestmessages.activity;

import android.support.v4.view.ViewPager;

class HomePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final HomeActivity activity;

    HomePageChangeListener(HomeActivity activity) {
        this.activity = activity;
    }

    // Keeps the action bar's navigation item in step with the pager.
    @Override
    public void onPageSelected(int position) {
        // Fetches the action bar on every call and stores it on the activity. The selected
        // navigation item then follows the page position.
        this.activity.actionBar = this.activity.getActionBar();
        this.activity.actionBar.setSelectedNavigationItem(position);
    }
}
