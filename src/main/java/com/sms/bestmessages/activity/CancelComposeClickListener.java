package com.sms.bestmessages.activity;

import android.app.Dialog;
import android.view.View;

class CancelComposeClickListener implements View.OnClickListener {
    final CategoryItemLongClickListener owner;
    private final Dialog dialog;

    CancelComposeClickListener(CategoryItemLongClickListener categoryitemlongclicklistener, Dialog dialog1)
    {
        owner = categoryitemlongclicklistener;
        dialog = dialog1;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
