/*
 * Closes the dialog given to its constructor when the bound view is clicked, and does nothing
 * else.
 */
package com.sms.bestmessages.activity;

import android.app.Dialog;
import android.view.View;

class MessageDetailDismissClickListener implements View.OnClickListener {
    final MessageDetailActivity activity;
    private final Dialog dialog;

    MessageDetailDismissClickListener(MessageDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
