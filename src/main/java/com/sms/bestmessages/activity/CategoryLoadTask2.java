/*
 * Loads the category Messages off the UI thread into MainActivity's categories list and indexes
 * them in categoryMap, from text to category. It then shows them on the UI thread. Results pass
 * only through the activity's fields, so onPostExecute depends on doInBackground having set
 * categories first. An empty result shows the hint view instead of a list.
 */
package com.sms.bestmessages.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sms.bestmessages.adapter.MessageListAdapter;
import com.sms.bestmessages.model.Message;

class CategoryLoadTask2 extends AsyncTask<Void, Void, Void> {
    final MainActivity activity;

    CategoryLoadTask2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        this.activity.categories = MainActivity.loadCategories(this.activity.database);
        Log.d("MainActivity", "List Size::" + this.activity.categories.size());
        for (int i = 0; i < this.activity.categories.size(); i++) {
            // The map is not cleared before this loop, so entries from an earlier load stay
            // alongside the new ones.
            this.activity.categoryMap.put(((Message) this.activity.categories.get(i)).getText(), ((Message) this.activity.categories.get(i)).getCategory());
        }
        Log.d("MainActivity", "CategoryMapSize::" + this.activity.categoryMap.size());
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // A new adapter is built only when there is data. With an empty list, whatever adapter was
        // attached before stays, and only the hint's visibility changes.
        if (this.activity.categories.size() > 0) {
            this.activity.adapter = new MessageListAdapter(this.activity, this.activity.categories);
            this.activity.listView.setAdapter(this.activity.adapter);
            this.activity.hintView.setVisibility(View.GONE);
        } else {
            this.activity.hintView.setVisibility(View.VISIBLE);
        }
        Toast.makeText(this.activity, "List Size::" + this.activity.categories.size(), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
