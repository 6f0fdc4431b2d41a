/*
 * Follows a contact row's favourite toggle. Checking it marks the adapter favourited and builds
 * newItem from the row's item, with the current time as timestamp, for SmsSaveTask to insert.
 * Unchecking clears the flag, shows favourite_off and refreshes the list.
 */
package com.sms.bestmessages.adapter;

import android.widget.CompoundButton;

import com.sms.bestmessages.R;
import com.sms.bestmessages.model.ContactInfo;
import com.sms.bestmessages.model.FavouriteMessage;

class SmsToggleListener implements CompoundButton.OnCheckedChangeListener {

    private final int position;
    final SmsCategoryListAdapter adapter;
    /**
     * Set only in the constructor, so it always equals position.
     */
    private int lastPosition;

    SmsToggleListener(SmsCategoryListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.lastPosition = position;
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if(isChecked) {
            long currentTime = System.currentTimeMillis();
            adapter.favourited = true;
            compoundButton.setChecked(true);

            adapter.newItem = new FavouriteMessage();
            // Fields are mapped as follows: name becomes the category id, email the message text,
            // and number the message category.
            adapter.newItem.setCategoryId(((ContactInfo) adapter.items.get(position)).getName());
            adapter.newItem.setMessage(((ContactInfo) adapter.items.get(lastPosition)).getEmail());
            adapter.newItem.setMessageCategory(((ContactInfo) adapter.items.get(lastPosition)).getNumber());
            // The millisecond timestamp is also the key that SmsSaveTask later uses to delete this
            // favourite.
            adapter.newItem.setTimeStamp(Long.toString(currentTime));

        } else {
            adapter.favourited = false;
            compoundButton.setBackgroundResource(R.drawable.favourite_off);
            compoundButton.setChecked(false);
            adapter.notifyDataSetChanged();
        }

    }
}
