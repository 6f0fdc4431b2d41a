package com.sms.bestmessages.activity;

import android.app.Dialog;
import android.view.View;

class CancelFavouriteClickListener implements View.OnClickListener {
    final FavouriteDetailActivity activity;
    private final Dialog dialog;

    CancelFavouriteClickListener(FavouriteDetailActivity favouriteDetailActivity, Dialog dialog1)
    {
        activity = favouriteDetailActivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
