/*
 * Both steps share FavouriteDetailActivity's fields. The background step opens db and stores
 * getFavourites() in messages. The UI step then scans messages for a case-insensitive match with
 * messageText. On each match it builds a FavouritePagerAdapter over the whole list, not just the
 * match, and turns the pager to that index with the text animation and zoom transformer.
 */
package com.sms.bestmessages.activity;

import android.os.AsyncTask;

import com.sms.bestmessages.adapter.ZoomPageTransformer;
import com.sms.bestmessages.model.FavouriteMessage;

/**
 * Loads every favourite in the background, then points the pager at the entry whose message
 * matches messageText.
 */
class FavouriteLoadTask extends AsyncTask<Void, Void, Void> {
    final FavouriteDetailActivity activity;

    FavouriteLoadTask(FavouriteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The value open() returns replaces db. Nothing in this task closes it afterwards.
        this.activity.db = this.activity.db.open();
        this.activity.messages = this.activity.db.getFavourites();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Each match rebuilds the adapter and moves the pager, so with repeated texts the last
        // match decides the starting page. With no match, no adapter is set here.
        for (int j = 0; j < this.activity.messages.size(); j++) {
            if (((FavouriteMessage) this.activity.messages.get(j)).getMessage().equalsIgnoreCase(this.activity.messageText)) {
                this.activity.pager.setAdapter(new FavouritePagerAdapter(this.activity, this.activity, this.activity.messages, this.activity.categoryName, this.activity.favouriteButton));
                this.activity.pager.setCurrentItem(j);
                this.activity.pager.setAnimation(this.activity.textAnimation);
                this.activity.pager.setPageTransformer(true, new ZoomPageTransformer());
                this.activity.pager.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
