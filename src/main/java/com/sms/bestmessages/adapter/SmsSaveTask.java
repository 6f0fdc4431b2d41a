/*
 * Writes the adapter's latest toggle choice to the database off the UI thread. When favourited, it
 * inserts newItem and keeps the new row id; otherwise it deletes the favourite matching newItem's
 * timestamp. onPostExecute then reports from those stored results on the UI thread.
 */
package com.sms.bestmessages.adapter;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

class SmsSaveTask extends AsyncTask<Void, Void, Void> {

    final SmsCategoryListAdapter adapter;

    SmsSaveTask(SmsCategoryListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // The branch follows favourited as it stands when the task runs, not when it was
            // started.
            if(adapter.favourited) {
                adapter.database =  adapter.database.open();
                adapter.lastInsertId = adapter.database.insertFavourite(adapter.newItem);

            } else {
                adapter.database =  adapter.database.open();
                adapter.deleted = adapter.database.deleteFavourite(adapter.newItem.getTimeStamp());
            }

        } catch (Exception exception) {
            Log.d("PostDetailActivity","DataBase Exception:");
            exception.printStackTrace();
        } finally {
            // Closing in finally releases the database whether the write succeeded or threw.
            if (adapter.database.isOpen())
                adapter.database.close();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        showResult(result);
    }

    protected void showResult(Void result) {
        super.onPostExecute(result);
        // Only a successful delete shows a toast; an insert id of 0 or below is just logged.
        if (adapter.favourited) {
            if (adapter.lastInsertId <= 0) {
                Log.d("PostDetaileActivity", "DataBase Exception");
            }
        } else {
            if (adapter.deleted) {
                Toast.makeText(adapter.context, "Message Deleted Successfully", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
