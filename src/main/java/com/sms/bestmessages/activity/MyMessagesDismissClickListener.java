/*
 * Dismisses the dialog given to its constructor when the bound view is clicked, with no other
 * effect.
 */
package com.sms.bestmessages.activity;

import android.app.Dialog;
import android.view.View;

class MyMessagesDismissClickListener implements View.OnClickListener {
    final MyMessagesDetailActivity activity;
    private final Dialog dialog;

    MyMessagesDismissClickListener(MyMessagesDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
