package com.sms.bestmessages.activity;

import android.util.Log;
import android.widget.CompoundButton;

import com.sms.bestmessages.R;
import com.sms.bestmessages.model.FavouriteMessage;

/**
 * This class represents the OnCheckChangedListener of Favourite ToggleButton.
 * If Unchecked, the message at the current page index position is prepared
 * for removal from the favourites and the button is reset.
 *
 */
class FavouriteCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final FavouriteDetailActivity activity;

    FavouriteCheckedListener(FavouriteDetailActivity favouriteDetailActivity)
    {
        activity = favouriteDetailActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            Log.d("FavouriteDetailActivity",
                    "is Checked TRUE..");

        } else {
            activity.favourite = new FavouriteMessage();

            // The entry in view is read at the shared static position; with no favourites there is
            // none to remove, and the favourite keeps no timestamp.
            if (activity.messages.size() > 0) {
                activity.favourite
                        .setTimeStamp(((FavouriteMessage) activity.messages
                                .get(FavouriteDetailActivity.position))
                                .getTimeStamp());
            } else {

                activity.favourite.setTimeStamp(null);
            }

            activity.isFavourite = false;

            try {

                button
                        .setBackgroundResource(R.drawable.ic_action_star);
                // The button is already unchecked here, so this call fires no further change
                // event.
                button.setChecked(false);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
