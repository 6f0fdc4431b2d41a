package com.sms.bestmessages.compose;

import android.app.Dialog;
import android.content.Intent;
import android.database.SQLException;
import android.view.View;
import android.widget.Toast;

import com.sms.bestmessages.database.DatabaseAdapter;
import com.sms.bestmessages.model.Post;

/**
 * Saves the dialog's edited text over the stored message and broadcasts so the list can reload.
 */
class SaveClickListener implements View.OnClickListener {

    final MessageLongClickListener owner;
    private final String message;
    private final Dialog dialog;

	SaveClickListener(MessageLongClickListener owner, String message, Dialog dialog) {
        this.owner = owner;
        this.message = message;
        this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

        owner.activity.post = new Post();

		try {
            DatabaseAdapter db = new DatabaseAdapter(owner.activity.getActivity());

			db.open();

			String timestampstr = owner.activity.messageEditText.getText()
					.toString();
            // The editor is cleared before validation, whatever the input.
            owner.activity.messageEditText.setText(null);
			// Blank or whitespace-only text only shows a toast. The dialog is still dismissed
			// below.
			if (timestampstr == null || timestampstr.trim().length() <= 0) {

				Toast.makeText(owner.activity.getActivity(),
						"Please enter a valid message", Toast.LENGTH_SHORT).show();

			} else {

				db.updateMyMessage(timestampstr, message);
                owner.activity.post.setTimeStamp(timestampstr);
				Intent refresh = new Intent("com.example.smsmarket.INSERT_ACTION");
				refresh.putExtra("data", true);
				owner.activity.getActivity().sendBroadcast(refresh);

			}
			db.close();

		} catch (SQLException sqle) {

			sqle.printStackTrace();
		}

		// This runs on success, on blank input and after an SQLException alike.
		dialog.dismiss();

	}
}
