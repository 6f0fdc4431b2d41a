/*
 * Shares one bitmap from the adapter: doInBackground saves it through toUri and opens a chooser
 * with an ACTION_SEND image intent. The item is picked by adapter.position when the task runs, so
 * it is whichever row ImageShareClickListener stored last.
 */
package com.sms.bestmessages.adapter;

import android.content.Intent;
import android.os.AsyncTask;

import com.sms.bestmessages.model.BitmapItem;

class ImageShareTask extends AsyncTask<Void, Void, Void> {

    final ImageListAdapter adapter;

    ImageShareTask(ImageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // The stream extra carries the media store URI, not the bitmap itself.
        shareIntent.putExtra(Intent.EXTRA_STREAM, adapter.toUri(((BitmapItem) adapter.items.get(adapter.position)).getBitmap()));
        adapter.context.startActivity(Intent.createChooser(shareIntent, "Share"));
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        showResult(result);
    }

    protected void showResult(Void result) {
        super.onPostExecute(result);
    }
}
