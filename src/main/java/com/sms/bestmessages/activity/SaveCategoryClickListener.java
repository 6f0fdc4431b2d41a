/*
 * Saves the text typed in the category screen's compose dialog as a new stored message, stamped
 * with the current time in milliseconds. It then broadcasts an insert action so receivers can
 * refresh. Blank or whitespace-only text only shows a warning toast. The dialog is dismissed in
 * every case, including after an SQLException.
 */
package com.sms.bestmessages.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.SQLException;
import android.view.View;
import android.widget.Toast;

import com.sms.bestmessages.database.DatabaseAdapter;
import com.sms.bestmessages.model.Post;

class SaveCategoryClickListener implements View.OnClickListener {
    final SMSCategoryActivity activity;
    private final Dialog dialog;

    SaveCategoryClickListener(SMSCategoryActivity smsCategoryActivity, Dialog dialog)
    {
        activity = smsCategoryActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Post post = new Post();

        try {

            DatabaseAdapter db = new DatabaseAdapter(activity);
            db.open();
            long startDate = System.currentTimeMillis();
            String message = activity.messageInput.getText().toString();

            // Whitespace-only input such as "   " trims to length 0 and is refused with a toast.
            if (null != message && message.trim().length() > 0) {
                db.insertMyMessage(message, Long.toString(startDate));
                post.setTimeStamp(message);
                Intent intent = new Intent("com.example.smsmarket.INSERT_ACTION");
                intent.putExtra("data", true);
                // Broadcasts the insert action with "data" set to true for any registered
                // receiver.
                activity.sendBroadcast(intent);
                Toast.makeText(activity.getApplicationContext(), "Inserted successfully", Toast.LENGTH_LONG).show();

            } else {
                Toast.makeText(activity, "Please enter a valid message", Toast.LENGTH_SHORT).show();
            }
            db.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Reached on success, refusal and SQLException alike.
        dialog.dismiss();
    }
}
