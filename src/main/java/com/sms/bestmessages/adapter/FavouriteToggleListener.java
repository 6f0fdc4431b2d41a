/*
 * Follows a favourites row's toggle. Checking it shows favourite_off and sets the adapter's
 * favourite flag false, so the next FavouriteTask deletes the row. Unchecking restores
 * favourite_on and sets the flag true, so no delete happens. Either way the list is refreshed.
 */
package com.sms.bestmessages.adapter;

import android.widget.CompoundButton;

import com.sms.bestmessages.R;

class FavouriteToggleListener implements CompoundButton.OnCheckedChangeListener {

    private int position;
    final CategoryListAdapter adapter;

    FavouriteToggleListener(CategoryListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            compoundButton.setBackgroundResource(R.drawable.favourite_off);
            adapter.favourite = false;
        } else {
            compoundButton.setBackgroundResource(R.drawable.favourite_on);
            adapter.favourite = true;
        }

        adapter.notifyDataSetChanged();

    }
}
