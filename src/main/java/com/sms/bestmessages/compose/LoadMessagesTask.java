package com.sms.bestmessages.compose;

import android.os.AsyncTask;
import android.view.View;

public class LoadMessagesTask extends AsyncTask<Void, Void, Void> {

    final SmsFragment fragment;

    public LoadMessagesTask(SmsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs on the background thread and replaces fragment.posts with a freshly read list.
     */
    protected Void loadInBackground(Void... voids) {
        fragment.db.open();
        fragment.posts = fragment.db.getMyMessages();

        return null;
    }

    /**
     * Runs on the UI thread. A null or empty result shows emptyView and detaches the old adapter,
     * whose rows are gone.
     */
    protected void updateView(Void result) {
        if (fragment.posts == null || fragment.posts.size() <= 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.listView.setAdapter(null);
        } else {
            fragment.adapter = new MessageListAdapter(fragment, fragment.posts);
            fragment.listView.setAdapter(fragment.adapter);
            fragment.emptyView.setVisibility(View.GONE);
            // Each non-empty load replaces the watcher the last one added to searchBox.
            fragment.searchBox.removeTextChangedListener(fragment.watcher);
            fragment.watcher = new SearchTextWatcher(this);
            fragment.searchBox.addTextChangedListener(fragment.watcher);
            fragment.adapter.notifyDataSetChanged();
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
