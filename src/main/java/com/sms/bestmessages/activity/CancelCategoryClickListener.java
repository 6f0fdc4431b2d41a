/*
 * Dismisses the compose dialog opened from the category screen's action bar when its cancel button
 * is pressed, without saving; the stored activity reference is not read here.
 */
package com.sms.bestmessages.activity;

import android.app.Dialog;
import android.view.View;

class CancelCategoryClickListener implements View.OnClickListener {
    final SMSCategoryActivity activity;
    private final Dialog dialog;

    CancelCategoryClickListener(SMSCategoryActivity smsCategoryActivity, Dialog dialog)
    {
        activity = smsCategoryActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
