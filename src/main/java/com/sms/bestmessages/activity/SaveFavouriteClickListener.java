/*
 * Saves the text from the favourite screen's compose field as a new stored message, stamped with
 * the current time in milliseconds. It then broadcasts an insert action. Blank or whitespace-only
 * text only shows a warning toast. The dialog is dismissed in every case, including after an
 * SQLException.
 */
package com.sms.bestmessages.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.SQLException;
import android.view.View;
import android.widget.Toast;

import com.sms.bestmessages.database.DatabaseAdapter;
import com.sms.bestmessages.model.Post;

class SaveFavouriteClickListener implements View.OnClickListener {
    final FavouriteDetailActivity activity;
    private final Dialog dialog;

    SaveFavouriteClickListener(FavouriteDetailActivity favouriteDetailActivity, Dialog dialog)
    {
        activity = favouriteDetailActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Post post = new Post();

        try {

            DatabaseAdapter db = new DatabaseAdapter(activity);
            db.open();
            long startDate = System.currentTimeMillis();
            // Reads the favourite screen's composeText field, not the category screen's
            // messageInput.
            String message = activity.composeText.getText().toString();

            // Input that trims to nothing, e.g. "   ", gets a warning toast and no database row.
            if (null != message && message.trim().length() > 0) {
                db.insertMyMessage(message, Long.toString(startDate));
                post.setTimeStamp(message);
                Intent intent = new Intent("com.example.smsmarket.INSERT_ACTION");
                intent.putExtra("data", true);
                // The insert broadcast carries "data" set to true for any receiver listening for
                // it.
                activity.sendBroadcast(intent);
                Toast.makeText(activity.getApplicationContext(), "Inserted successfully", Toast.LENGTH_LONG).show();

            } else {
                Toast.makeText(activity, "Please enter a valid message", Toast.LENGTH_SHORT).show();
            }
            db.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // The dialog closes after success, refusal or an SQLException.
        dialog.dismiss();
    }
}
