/*
 * On a tap of a row's favourite toggle, stores that row's position in the adapter's shared
 * selectedPosition and starts a FavouriteTask, which reads it in the background.
 */
package com.sms.bestmessages.adapter;

import android.view.View;

class FavouriteClickListener implements View.OnClickListener {

    private int position;
    final CategoryListAdapter adapter;

    FavouriteClickListener(CategoryListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedPosition = position;
        new FavouriteTask(adapter).execute();
    }
}
