/*
 * Supplies the four pages of the main pager, creating a new fragment each time an index is
 * requested.
 */
package com.sms.bestmessages.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sms.bestmessages.compose.CategoriesFragment;
import com.sms.bestmessages.compose.HomeFragment;
import com.sms.bestmessages.compose.SettingsFragment;
import com.sms.bestmessages.compose.SmsFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {
        Fragment fragment = null;

        // The index order fixes page order: 0 home, 1 categories, 2 SMS, 3 settings. Any other
        // index returns null.
        switch(index) {
            case 0 :
                fragment = new HomeFragment();
                break;
            case 1 :
                fragment = new CategoriesFragment();
                break;
            case 2 :
                fragment = new SmsFragment();
                break;
            case 3 :
                fragment = new SettingsFragment();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // This count must match the number of cases above, or the pager would ask for an index
        // that yields null.
        return 4;
    }
}
