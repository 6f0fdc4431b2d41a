/*
 * Adds the activity's favourite to the database or removes it on a background thread, then reports
 * the outcome with a toast. The activity's isFavourite flag chooses the action in both steps.
 * processPost stores the result in the activity's insertedId or deleted field. showPostResult
 * reads that field back on the UI thread.
 */
package com.sms.bestmessages.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

/**
 * Adds or removes the favourite message in background
 * and reports the result.
 */
class PostDetailTask extends AsyncTask {
    final MyMessagesDetailActivity activity;

    PostDetailTask(MyMessagesDetailActivity myMessagesDetailActivity)
    {
        super();
        activity = myMessagesDetailActivity;
    }


    /**
     * Insert or Delete post from database based on button status.
     */

    protected Void processPost(Void[] params) {
        try {
            if (activity.isFavourite) {
                // open returns the adapter, which is stored back on the activity for the close
                // check in finally.
                activity.dbAdapter = activity.dbAdapter.open();
                activity.insertedId = activity.dbAdapter.insertFavourite(activity.favourite);
            } else {
                activity.dbAdapter = activity.dbAdapter.open();
                // The favourite is removed by its timestamp value, which serves as its key here.
                activity.deleted = activity.dbAdapter.deleteFavourite(activity.favourite.getTimeStamp());
            }
        } catch (Exception exception) {
            // On failure insertedId or deleted keeps whatever value it held before, and
            // showPostResult reports from that.
            Log.d("PostDetailActivity",
                    "DataBase Exception:");
            exception.printStackTrace();

        } finally {
            // Closes only when open, so a failure inside open does not lead to closing an unopened
            // adapter.
            if (activity.dbAdapter.isOpen())
                activity.dbAdapter.close();
        }
        return null;
    }

    protected void showPostResult(Void result) {
        super.onPostExecute(result);
        if (activity.isFavourite) {
            // A positive row id counts as success; zero or a negative id only logs, with no toast
            // to the user.
            if (activity.insertedId > 0L)
                Toast.makeText(activity,
                        "Post added Successfully", Toast.LENGTH_SHORT).show();
            else
                Log.d("PostDetaileActivity",
                        "DataBase Exception");
        } else if (activity.deleted)
            Toast.makeText(activity,
                    "Post Deleted Successfully",
                    Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(activity,
                    "Exception in Deleting post",
                    Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return processPost((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showPostResult((Void) result);
    }
}
