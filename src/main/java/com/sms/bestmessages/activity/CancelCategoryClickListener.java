package com.sms.bestmessages.activity;

import android.app.Dialog;
import android.view.View;

class CancelCategoryClickListener implements View.OnClickListener {
    final SMSCategoryActivity activity;
    private final Dialog dialog;

    CancelCategoryClickListener(SMSCategoryActivity smsCategoryActivity, Dialog dialog1)
    {
        activity = smsCategoryActivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
