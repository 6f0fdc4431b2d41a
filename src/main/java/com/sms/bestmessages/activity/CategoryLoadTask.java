/*
 * Loads the category's messages on a background thread and then shows them in the activity's list.
 * doInBackground forwards to loadCategories, which replaces activity.items from the database.
 * onPostExecute forwards to showCategories on the UI thread, which builds a list adapter over
 * those items or, when the list is empty, shows the hint view instead.
 */
package com.sms.bestmessages.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.sms.bestmessages.adapter.SmsCategoryListAdapter;

/**
 * Loads the category entries in background.
 *
 */

class CategoryLoadTask extends AsyncTask {
    final SMSCategoryActivity activity;

    CategoryLoadTask(SMSCategoryActivity smsCategoryActivity)
    {
        super();
        activity = smsCategoryActivity;
    }

    protected Void loadCategories(Void[] params) {
        activity.items = activity.loadEntries();
        Log.d("MainActivity", "List Size::"
                + activity.items.size());
        return null;
    }

    protected void showCategories(Void result) {
        // The result is always null, since loadCategories returns nothing useful.
        super.onPostExecute(result);
        if (activity.items.size() > 0) {

            // The adapter gets the same items list that the click listeners index by position, so
            // list rows and positions match.
            activity.adapter = new SmsCategoryListAdapter(activity,
                    activity.items, activity.dbHelper, activity.categoryName);
            activity.listView.setAdapter(activity.adapter);
            // The hint view is only shown or hidden here, after loading.
            activity.hintView.setVisibility(View.GONE);

        } else
            activity.hintView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadCategories((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showCategories((Void) result);
    }
}
