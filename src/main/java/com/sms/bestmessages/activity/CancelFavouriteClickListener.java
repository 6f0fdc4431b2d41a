/*
 * Dismisses a dialog of the favourite detail screen when its cancel button is pressed; nothing is
 * saved, and the stored activity reference is not read here.
 */
package com.sms.bestmessages.activity;

import android.app.Dialog;
import android.view.View;

class CancelFavouriteClickListener implements View.OnClickListener {
    final FavouriteDetailActivity activity;
    private final Dialog dialog;

    CancelFavouriteClickListener(FavouriteDetailActivity favouriteDetailActivity, Dialog dialog)
    {
        activity = favouriteDetailActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
