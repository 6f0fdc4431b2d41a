package com.sms.bestmessages.activity;

import android.os.AsyncTask;

/**
 * Attaches the activity's pager adapter to its pager. The pre and post hooks only call the
 * base class.
 */
class HomeAdapterTask extends AsyncTask<Void, Void, Void> {
    final HomeActivity activity;

    HomeAdapterTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        this.activity.pager.setAdapter(this.activity.pagerAdapter);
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
