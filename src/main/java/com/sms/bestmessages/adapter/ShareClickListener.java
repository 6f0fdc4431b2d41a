/*
 * Shares a favourite row's message text. On a tap it copies the text at this position from the
 * adapter's static categories list into shareText. It then opens an ACTION_SEND chooser for plain
 * text.
 */
package com.sms.bestmessages.adapter;

import android.content.Intent;
import android.view.View;

import com.sms.bestmessages.model.FavouriteMessage;

class ShareClickListener implements View.OnClickListener {

    final CategoryListAdapter adapter;
    private int position;

    ShareClickListener(CategoryListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Because the list is static, this reads whichever list the most recent
        // CategoryListAdapter installed.
        adapter.shareText = ((FavouriteMessage) adapter.categories.get(position)).getMessage();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, adapter.shareText.toString());
        adapter.context.startActivity(Intent.createChooser(shareIntent, "Share"));
    }
}
