/*
 * Reacts to the star toggle on the message detail screen. Checking it sets isFavourite, shows the
 * filled star and builds a new FavouriteMessage from the ContactInfo on the page in view, stamped
 * with the current time. Unchecking clears isFavourite and shows the plain star.
 * MessageDetailSaveTask reads these activity fields to decide whether to insert or delete.
 */
package com.sms.bestmessages.activity;

import android.widget.CompoundButton;

import com.sms.bestmessages.R;
import com.sms.bestmessages.model.ContactInfo;
import com.sms.bestmessages.model.FavouriteMessage;

class MessageDetailCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final MessageDetailActivity activity;

    MessageDetailCheckedListener(MessageDetailActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            long timeStamp = System.currentTimeMillis();
            this.activity.isFavourite = true;
            try {
                // CompoundButton does not call its listener again when the state is unchanged, so
                // re-checking an already checked button here does not recurse.
                button.setChecked(true);
                button.setBackgroundResource(R.drawable.favourite_on);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.activity.favourite = new FavouriteMessage();
            // Indexes contacts at currentPosition, the page in view. Name goes to category id, email
            // to message, number to message category.
            this.activity.favourite.setCategoryId(((ContactInfo) this.activity.contacts.get(MessageDetailActivity.currentPosition)).getName());
            this.activity.favourite.setMessage(((ContactInfo) this.activity.contacts.get(MessageDetailActivity.currentPosition)).getEmail());
            this.activity.favourite.setMessageCategory(((ContactInfo) this.activity.contacts.get(MessageDetailActivity.currentPosition)).getNumber());
            // This timestamp is the value MessageDetailSaveTask passes to deleteFavourite, so a
            // later delete targets the favourite built on the most recent check.
            this.activity.favourite.setTimeStamp(Long.toString(timeStamp));
            return;
        }
        // The previous favourite object is kept rather than cleared, so a delete that follows
        // still has its timestamp.
        this.activity.isFavourite = false;
        try {
            button.setBackgroundResource(R.drawable.ic_action_star);
            button.setChecked(false);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
