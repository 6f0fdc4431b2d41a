package com.sms.bestmessages.activity;

import android.os.AsyncTask;

/**
 * Attaches the activity's current adapter to its list view. The pre and post hooks only call the
 * base class.
 */
class HomeAdapterTask extends AsyncTask<Void, Void, Void> {
    final HomeActivity activity;

    HomeAdapterTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        this.activity.listView.setAdapter(this.activity.adapter);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
