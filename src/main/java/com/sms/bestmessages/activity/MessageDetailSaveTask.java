/*
 * Inserts or deletes the activity's prepared favourite off the UI thread, chosen by isFavourite,
 * and reports back through the activity's insertedId and deleted fields. The database is opened
 * inside the try and closed in finally, but only if it reports being open. On the UI thread, a
 * positive id shows an add toast, any other id only logs, and a true deleted flag shows a delete
 * toast; a failed delete shows nothing.
 */
package com.sms.bestmessages.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

class MessageDetailSaveTask extends AsyncTask<Void, Void, Void> {
    final MessageDetailActivity activity;

    MessageDetailSaveTask(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            if (this.activity.isFavourite) {
                this.activity.db = this.activity.db.open();
                this.activity.insertedId = this.activity.db.insertFavourite(this.activity.favourite);
            } else {
                this.activity.db = this.activity.db.open();
                // Deletes by the timestamp from the last time the star was checked, since
                // MessageDetailCheckedListener keeps the old favourite when the star is unchecked.
                this.activity.deleted = this.activity.db.deleteFavourite(this.activity.favourite.getTimeStamp());
            }
        } catch (Exception e1) {
            Log.d("PostDetailActivity", "DataBase Exception:");
            e1.printStackTrace();
        } finally {
            if (this.activity.db.isOpen()) {
                this.activity.db.close();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (this.activity.isFavourite) {
            if (this.activity.insertedId > 0) {
                Toast.makeText(this.activity, "Post added Successfully", Toast.LENGTH_SHORT).show();
            } else {
                Log.d("PostDetaileActivity", "DataBase Exception");
            }
        } else if (this.activity.deleted) {
            Toast.makeText(this.activity, "Post Deleted Successfully", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
