/*
 * Acts on a FavouriteMessage the activity has already built in favourite. When isFavourite is true
 * it inserts it and keeps the returned id in insertedId. Otherwise it deletes by that favourite's
 * timestamp and keeps the outcome in deleted. onPostExecute reads isFavourite again to choose
 * which result to report.
 */
package com.sms.bestmessages.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

/**
 * Adds or removes the activity's current favourite off the UI thread, chosen by the isFavourite
 * flag. Results come back through fields on the activity, not through the task's return value.
 */
class FavouriteSaveTask extends AsyncTask<Void, Void, Void> {
    final FavouriteDetailActivity activity;

    FavouriteSaveTask(FavouriteDetailActivity activity) {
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
                // The delete is keyed only by the timestamp string, so it removes whatever row was
                // stored under the timestamp the favourite was given when it was built.
                this.activity.deleted = this.activity.db.deleteFavourite(this.activity.favourite.getTimeStamp());
            }
        } catch (Exception e1) {
            Log.d("PostDetailActivity", "DataBase Exception:");
            e1.printStackTrace();
        } finally {
            // Checked before closing because open() may have thrown before the database was
            // opened.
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
            // Only a positive id counts as success. Any other value logs without a toast, and that
            // includes a value left over from an earlier run if the insert threw.
            if (this.activity.insertedId > 0) {
                Toast.makeText(this.activity, "Post added Successfully", Toast.LENGTH_SHORT).show();
            } else {
                Log.d("PostDetaileActivity", "DataBase Exception");
            }
        } else if (this.activity.deleted) {
            Toast.makeText(this.activity, "Post Deleted Successfully", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.activity, "Exception in Deleting post", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
