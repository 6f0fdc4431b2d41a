/*
 * Closes the compose dialog when its cancel button is tapped; nothing is written to the database
 * and the list is not reloaded.
 */
package com.sms.bestmessages.compose;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final MessageLongClickListener owner;
    private final Dialog dialog;

	CancelClickListener(MessageLongClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		dialog.dismiss();

	}
}
