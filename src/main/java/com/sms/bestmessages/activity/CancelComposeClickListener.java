/*
 * Closes the compose dialog opened by a long press on a category entry, without saving the typed
 * text; the owner reference is stored but not read here.
 */
package com.sms.bestmessages.activity;

import android.app.Dialog;
import android.view.View;

class CancelComposeClickListener implements View.OnClickListener {
    final CategoryItemLongClickListener owner;
    private final Dialog dialog;

    CancelComposeClickListener(CategoryItemLongClickListener owner, Dialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
