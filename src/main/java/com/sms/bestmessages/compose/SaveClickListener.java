/*
 * Saves the edited text from the compose dialog back to the database row identified by the key
 * captured at long-press time, then broadcasts a refresh action. The dialog is dismissed on every
 * path, including blank input and a SQLException.
 */
package com.sms.bestmessages.compose;

import android.app.Dialog;
import android.content.Intent;
import android.database.SQLException;
import android.view.View;
import android.widget.Toast;

import com.sms.bestmessages.database.DatabaseAdapter;
import com.sms.bestmessages.model.Post;

class SaveClickListener implements View.OnClickListener {

    final MessageLongClickListener owner;
    private final String timeStamp;
    private final Dialog dialog;

	SaveClickListener(MessageLongClickListener owner, String timeStamp, Dialog dialog) {
        this.owner = owner;
        this.timeStamp = timeStamp;
        this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

        owner.fragment.post = new Post();

		try {
            DatabaseAdapter db = new DatabaseAdapter(owner.fragment.getActivity());

			db.open();

			String message = owner.fragment.messageEditText.getText()
					.toString();
            owner.fragment.messageEditText.setText(null);
			// Whitespace-only text counts as empty: "  " trims to length 0 and only shows the
			// toast, leaving the row unchanged.
			if (message == null || message.trim().length() <= 0) {

				Toast.makeText(owner.fragment.getActivity(),
						"Please enter a valid message", Toast.LENGTH_SHORT).show();

			} else {

				db.updateMyMessage(message, timeStamp);
                owner.fragment.post.setTimeStamp(message);
				// The broadcast carries only a true flag, so anything reacting to it must reload
				// from the database.
				Intent refresh = new Intent("com.example.smsmarket.INSERT_ACTION");
				refresh.putExtra("data", true);
				owner.fragment.getActivity().sendBroadcast(refresh);

			}
			db.close();

		} catch (SQLException sqle) {

			sqle.printStackTrace();
		}

		dialog.dismiss();

	}
}
