package com.sms.bestmessages.activity;

import android.os.AsyncTask;

import com.sms.bestmessages.adapter.ZoomPageTransformer;
import com.sms.bestmessages.model.FavouriteMessage;

/**
 * Loads every favourite in the background, then points the pager at the entry whose message
 * matches selectedId.
 */
class FavouriteLoadTask extends AsyncTask<Void, Void, Void> {
    final FavouriteDetailActivity activity;

    FavouriteLoadTask(FavouriteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // open() returns the adapter to use, so the field is reassigned from its result.
        this.activity.db = this.activity.db.open();
        this.activity.favourites = this.activity.db.getFavourites();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        for (int j = 0; j < this.activity.favourites.size(); j++) {
            // The match ignores case. Each matching entry repeats the pager setup. If nothing
            // matches, the pager is left without this adapter.
            if (((FavouriteMessage) this.activity.favourites.get(j)).getMessage().equalsIgnoreCase(this.activity.selectedId)) {
                this.activity.pager.setAdapter(new FavouritePagerAdapter(this.activity, this.activity, this.activity.favourites, this.activity.categoryName, this.activity.favIcon));
                this.activity.pager.setCurrentItem(j);
                this.activity.pager.setAnimation(this.activity.animation);
                this.activity.pager.a(true, new ZoomPageTransformer());
                this.activity.pager.getAdapter().c();
            }
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
