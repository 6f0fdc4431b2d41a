/*
 * On a tap, stores this row's position in the adapter and starts an ImageShareTask, which reads
 * that position when it runs.
 */
package com.sms.bestmessages.adapter;

import android.view.View;

class ImageShareClickListener implements View.OnClickListener {

    final ImageListAdapter adapter;
    private final int position;

    ImageShareClickListener(ImageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.position = position;
        new ImageShareTask(adapter).execute();
    }
}
