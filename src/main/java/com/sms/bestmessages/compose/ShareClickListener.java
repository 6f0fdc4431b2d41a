/*
 * Shares the dialog's current text, including unsaved edits, through one specific messaging
 * package. A package lookup runs first; only when it succeeds is a text/plain send intent built,
 * limited to that package with setPackage, wrapped in a chooser and launched, after which the
 * dialog closes.
 */
package com.sms.bestmessages.compose;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

class ShareClickListener implements View.OnClickListener {

    final MessageLongClickListener owner;
    private final Dialog dialog;

	ShareClickListener(MessageLongClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;

	}

	@Override
	public void onClick(View v) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		PackageManager packageManager = owner.fragment.getActivity().getPackageManager();

		// A failed lookup shows the toast and starts no share, leaving the dialog open.
		try {
			packageManager.getPackageInfo("com.whatsapp",
					PackageManager.GET_META_DATA);

		} catch (PackageManager.NameNotFoundException e) {
			Toast.makeText(owner.fragment.getActivity(),
					"WhatsApp not Installed ", Toast.LENGTH_LONG).show();
			e.printStackTrace();
			return;
		}

		sharingIntent.setType("text/plain");
		sharingIntent.setPackage("com.whatsapp");
		// Reads messageEditText, which MessageLongClickListener set when this dialog opened.
		sharingIntent.putExtra(Intent.EXTRA_TEXT, owner.fragment.messageEditText
				.getText().toString());

		owner.fragment.getActivity().startActivity(
				Intent.createChooser(sharingIntent, "Share"));
		dialog.dismiss();

	}

}
