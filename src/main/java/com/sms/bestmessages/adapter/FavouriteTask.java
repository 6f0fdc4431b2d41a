package com.sms.bestmessages.adapter;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.sms.bestmessages.model.FavouriteMessage;

/**
 * Deletes the selected favourite off the UI thread when adapter.favourite is false, then reloads
 * the favourites list, which the page shows on the UI thread.
 */
class FavouriteTask extends AsyncTask<Void, Void, Void> {

    final CategoryListAdapter adapter;

    FavouriteTask(CategoryListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            if(!adapter.favourite) {
                adapter.database =  adapter.database.open();
                // Favourites are keyed by timestamp; deleted records whether a row went, and
                // drives the toast.
                adapter.deleted = adapter.database.deleteFavourite(((FavouriteMessage) adapter.categories.get(adapter.selectedPosition)).getTimeStamp());
                Log.d("FavouriteListAdapter", " TestPost:" + adapter.deleted);
                adapter.list = adapter.database.getFavourites();
            }
        } catch (Exception exception) {
            Log.d("PostDetailActivity","DataBase Exception:");
            exception.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        showResult(result);
    }

    protected void showResult(Void result) {
        super.onPostExecute(result);
        // onPostExecute runs on the UI thread, so refreshing the list is allowed here; the reloaded
        // list and the toast show only when a row was deleted. Building a new adapter replaces the
        // static categories list with the reloaded favourites, so it is built here too.
        adapter.notifyDataSetChanged();
        if (adapter.deleted) {
            adapter.refreshedAdapter = new CategoryListAdapter(adapter.activity, adapter.list, adapter.helper, adapter.listener);
            adapter.refreshedAdapter.notifyDataSetChanged();
            adapter.listener.show(adapter.refreshedAdapter);
            Toast.makeText(adapter.context, "Message Deleted Successfully", Toast.LENGTH_SHORT).show();
        }
    }
}
