/*
 * Saves the text in the home activity's compose field as a new own message, using the current time
 * in milliseconds as its timestamp string. It then broadcasts an insert action and shows a toast.
 * Blank text shows a warning instead. The dialog is dismissed after either branch and after a
 * caught SQLException.
 */
package com.sms.bestmessages.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.SQLException;
import android.view.View;
import android.widget.Toast;

import com.sms.bestmessages.database.DatabaseAdapter;
import com.sms.bestmessages.model.Post;

class HomeAddMessageClickListener implements View.OnClickListener {
    final HomeActivity activity;
    private final Dialog dialog;

    HomeAddMessageClickListener(HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        Post p = new Post();
        try {
            DatabaseAdapter db = new DatabaseAdapter(this.activity);
            db.open();
            long timestamp = System.currentTimeMillis();
            String message = this.activity.composeText.getText().toString();
            // trim() makes whitespace-only text count as empty; for example "   " trims to length
            // 0 and gets the warning toast.
            if (message != null && message.trim().length() > 0) {
                db.insertMyMessage(message, Long.toString(timestamp));
                p.setTimeStamp(message);
                // Any receiver registered for this action string gets the broadcast, carrying a
                // boolean extra "data" set to true.
                Intent i = new Intent("com.example.smsmarket.INSERT_ACTION");
                i.putExtra("data", true);
                this.activity.sendBroadcast(i);
                Toast.makeText(this.activity.getApplicationContext(), "Inserted successfully", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this.activity, "Please enter a valid message", Toast.LENGTH_SHORT).show();
            }
            db.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Reached after both branches and after a caught SQLException, so the dialog closes even
        // when nothing was saved.
        this.dialog.dismiss();
    }
}
