/*
 * Reacts to the star toggle on the own-messages detail screen. Checking it marks isFavourite and
 * shows the filled star. It then builds a FavouriteMessage with category id "1", the label "My
 * Composed Messages", the getTimeStamp value of the Post in view as its message, and the current
 * time as its timestamp. Unchecking clears the flag and shows the plain star, keeping the last
 * built favourite.
 */
package com.sms.bestmessages.activity;

import android.widget.CompoundButton;

import com.sms.bestmessages.R;
import com.sms.bestmessages.model.FavouriteMessage;
import com.sms.bestmessages.model.Post;

class MyMessagesCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final MyMessagesDetailActivity activity;

    MyMessagesCheckedListener(MyMessagesDetailActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            long timeStamp = System.currentTimeMillis();
            this.activity.isFavourite = true;
            try {
                // Re-checking a button that is already checked does not call this listener again,
                // so there is no loop.
                button.setChecked(true);
                button.setBackgroundResource(R.drawable.favourite_on);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.activity.favourite = new FavouriteMessage();
            this.activity.favourite.setCategoryId("1");
            // Both branches take the message at currentPosition, the page in view.
            if (this.activity.messages.size() > 1) {
                // currentPosition must be a valid index into messages; with a single message it
                // has to be 0.
                this.activity.favourite.setMessage(((Post) this.activity.messages.get(MyMessagesDetailActivity.currentPosition)).getTimeStamp());
            } else {
                this.activity.favourite.setMessage(((Post) this.activity.messages.get(MyMessagesDetailActivity.currentPosition)).getTimeStamp());
            }
            this.activity.favourite.setMessageCategory("My Composed Messages");
            // Set when the star is checked; a later delete of this favourite is keyed by this
            // value.
            this.activity.favourite.setTimeStamp(Long.toString(timeStamp));
            return;
        }
        this.activity.isFavourite = false;
        try {
            button.setBackgroundResource(R.drawable.ic_action_star);
            button.setChecked(false);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
