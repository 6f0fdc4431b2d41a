/*
 * Runs as an AsyncTask: the background step removes the row at the shared selectedIndex, keyed by
 * its getMessage() value, and the UI-thread step starts a LoadMessagesTask to rebuild the list.
 */
package com.sms.bestmessages.compose;

import android.os.AsyncTask;
import android.util.Log;

import com.sms.bestmessages.model.Post;

// Deletes the selected message, then reloads the list.
class TestPostTask extends AsyncTask<Void, Void, Void> {

    final SmsFragment fragment;

    TestPostTask(SmsFragment fragment) {
        this.fragment = fragment;
    }

    protected Void deleteInBackground(Void... voids) {

        try {
            fragment.db.open();

            Log.d(fragment.TAG, " TestPost:"
                    + ((Post) fragment.posts.get(SmsFragment.selectedIndex)).getMessage());
            fragment.result = fragment.db.deleteMyMessage(((Post) fragment.posts.get(SmsFragment.selectedIndex))
                    .getMessage());

            Log.d(fragment.TAG, " TestPost:" + fragment.result);

        } catch (Exception e) {
            // Any failure, including an index outside posts, is logged and swallowed; the finally
            // block still closes the database and onPostExecute still reloads.
            Log.d("PostDetailActivity", "DataBase Exception:");

            e.printStackTrace();
            return null;
        } finally {

            if (fragment.db.isOpen()) {
                fragment.db.close();
            }
        }
        return null;
    }

    protected void onDeleteResult(Void result) {
        super.onPostExecute(result);
        LoadMessagesTask loadTask = new LoadMessagesTask(fragment);
        loadTask.execute();
        // The reload runs asynchronously, so this refresh acts on the current adapter;
        // LoadMessagesTask later installs a new adapter when rows remain.
        fragment.adapter.notifyDataSetChanged();

    }

    @Override
    protected Void doInBackground(Void... voids) {
        return deleteInBackground(voids);
    }

    @Override
    protected void onPostExecute(Void result) {
        onDeleteResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

}
