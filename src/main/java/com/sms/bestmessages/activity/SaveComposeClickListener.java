/*
 * Saves the text from the long-press compose dialog as a new stored message, stamped with the
 * current time in milliseconds. It reaches the category activity through the owner listener and
 * then broadcasts an insert action. Blank or whitespace-only text only shows a warning toast. The
 * dialog is dismissed in every case, including after an SQLException.
 */
package com.sms.bestmessages.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.SQLException;
import android.view.View;
import android.widget.Toast;

import com.sms.bestmessages.database.DatabaseAdapter;
import com.sms.bestmessages.model.Post;

class SaveComposeClickListener implements View.OnClickListener {
    final CategoryItemLongClickListener owner;
    private final Dialog dialog;

    SaveComposeClickListener(CategoryItemLongClickListener owner, Dialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Post post = new Post();

        try {

            DatabaseAdapter db = new DatabaseAdapter(owner.activity);
            db.open();
            long startDate = System.currentTimeMillis();
            String message = owner.activity.messageInput.getText().toString();

            // Text that is empty after trimming, such as "  ", is refused with a toast and nothing
            // is stored.
            if (null != message && message.trim().length() > 0) {
                db.insertMyMessage(message, Long.toString(startDate));
                post.setTimeStamp(message);
                Intent intent = new Intent("com.example.smsmarket.INSERT_ACTION");
                intent.putExtra("data", true);
                // Broadcasts the insert action with "data" set to true so receivers know a message
                // was added.
                owner.activity.sendBroadcast(intent);
                Toast.makeText(owner.activity.getApplicationContext(), "Inserted successfully", Toast.LENGTH_LONG).show();

            } else {
                Toast.makeText(owner.activity, "Please enter a valid message", Toast.LENGTH_SHORT).show();
            }
            db.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Runs after success, refusal or an SQLException.
        dialog.dismiss();
    }
}
