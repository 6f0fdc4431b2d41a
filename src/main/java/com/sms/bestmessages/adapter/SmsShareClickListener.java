/*
 * Each row gets its own listener holding that row's position; a click shares whatever item sits at
 * that index in the adapter's list at click time.
 */
package com.sms.bestmessages.adapter;

import android.content.Intent;
import android.view.View;

import com.sms.bestmessages.model.ContactInfo;

/**
 * Shares a category message's text as plain text through the system chooser.
 */
class SmsShareClickListener implements View.OnClickListener {

    final SmsCategoryListAdapter adapter;
    private int position;

    SmsShareClickListener(SmsCategoryListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The shared text is the ContactInfo's getEmail value, and the cast throws if another type
        // sits at that position.
        shareIntent.putExtra(Intent.EXTRA_TEXT, ((ContactInfo) adapter.items.get(position)).getEmail());
        // The chooser lets the user pick the target app each time.
        adapter.context.startActivity(Intent.createChooser(shareIntent, "Share"));
    }
}
