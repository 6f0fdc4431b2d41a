package com.sms.bestmessages.compose;

import android.os.AsyncTask;
import android.view.View;

public class LoadMessagesTask extends AsyncTask<Void, Void, Void> {

    final SmsFragment activity;

    public LoadMessagesTask(SmsFragment activity) {
        this.activity = activity;
    }

    /**
     * Runs on the background thread and replaces activity.posts with a freshly read list.
     */
    protected Void loadInBackground(Void... voids) {
        activity.db.open();
        activity.posts = activity.db.getMyMessages();

        return null;
    }

    /**
     * Runs on the UI thread. A null or empty result shows emptyView and detaches the old adapter,
     * whose rows are gone.
     */
    protected void updateView(Void result) {
        if (activity.posts == null || activity.posts.size() <= 0) {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.listView.setAdapter(null);
        } else {
            activity.adapter = new MessageListAdapter(activity, activity.posts);
            activity.listView.setAdapter(activity.adapter);
            activity.emptyView.setVisibility(View.GONE);
            // Each non-empty load replaces the watcher the last one added to searchBox.
            activity.searchBox.removeTextChangedListener(activity.watcher);
            activity.watcher = new SearchTextWatcher(this);
            activity.searchBox.addTextChangedListener(activity.watcher);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return loadInBackground(voids);
    }

    @Override
    protected void onPostExecute(Void result) {
        updateView(result);
    }

}
