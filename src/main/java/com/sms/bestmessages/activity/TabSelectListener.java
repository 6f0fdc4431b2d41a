/*
 * Relays action bar tab selection to the owning HomeActivity's pager, so the order of the tabs
 * must match the order of the pager's pages.
 */
package com.sms.bestmessages.activity;

import android.app.ActionBar;
import android.app.FragmentTransaction;

/**
 * Shows the pager page at the chosen tab's position.
 */
class TabSelectListener implements ActionBar.TabListener {
    final HomeActivity activity;

    TabSelectListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction transaction) {
        // The tab index is used directly as the page index, so selecting tab 2 shows page 2.
        this.activity.pager.setCurrentItem(tab.getPosition());
    }

    /**
     * Leaving or reselecting a tab needs no work, because the pager already shows the selected
     * page.
     */
    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction transaction) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction transaction) {
    }
}
