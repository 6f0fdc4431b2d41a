/*
 * Closes the dialog passed to its constructor when the bound view is clicked, with no save or
 * other effect.
 */
package com.sms.bestmessages.activity;

import android.app.Dialog;
import android.view.View;

class HomeDismissClickListener implements View.OnClickListener {
    final HomeActivity activity;
    private final Dialog dialog;

    HomeDismissClickListener(HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
