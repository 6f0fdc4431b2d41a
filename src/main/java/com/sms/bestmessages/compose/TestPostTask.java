package com.sms.bestmessages.compose;

import android.os.AsyncTask;
import android.util.Log;

import com.sms.bestmessages.model.Post;

// Deletes the selected message, then reloads the list.
class TestPostTask extends AsyncTask<Void, Void, Void> {

    final SmsFragment activity;

    TestPostTask(SmsFragment activity) {
        this.activity = activity;
    }

    /**
     * Runs on the background thread. The row comes from the static SmsFragment.selectedIndex,
     * which FavoriteClickListener sets.
     */
    protected Void saveInBackground(Void... voids) {

        try {
            activity.db.open();

            Log.d(activity.TAG, " TestPost:"
                    + ((Post) activity.posts.get(SmsFragment.selectedIndex)).getMessage());
            activity.result = activity.db.deleteMyMessage(((Post) activity.posts.get(SmsFragment.selectedIndex))
                    .getMessage());

            Log.d(activity.TAG, " TestPost:" + activity.result);

        } catch (Exception e) {
            Log.d("PostDetailActivity", "DataBase Exception:");

            e.printStackTrace();
            return null;
        } finally {

            if (activity.db.isOpen()) {
                activity.db.close();
            }
        }
        return null;
    }

    /**
     * Runs on the UI thread. It starts a full reload instead of removing the row in place.
     */
    protected void onSaveResult(Void result) {
        super.onPostExecute(result);
        LoadMessagesTask loadTask = new LoadMessagesTask(activity);
        loadTask.execute();
        activity.adapter.notifyDataSetChanged();

    }

    /**
     * AsyncTask calls only doInBackground, so this forwards.
     */
    @Override
    protected Void doInBackground(Void... voids) {
        return saveInBackground(voids);
    }

    @Override
    protected void onPostExecute(Void result) {
        onSaveResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

}
