/*
 * Both steps share state through MessageDetailActivity's fields. The background step stores
 * loadMessages() in contacts. The UI step reads contacts, message, categoryName, favButton and
 * textAnimation to build a MessageDetailPagerAdapter over every contact. That adapter's
 * constructor also sets the activity's count. All of this happens only when some contact's email
 * matches.
 */
package com.sms.bestmessages.activity;

import android.os.AsyncTask;

import com.sms.bestmessages.adapter.ZoomPageTransformer;
import com.sms.bestmessages.model.ContactInfo;

/**
 * Loads contacts in the background. It then opens the pager at the entry whose email matches
 * the activity's message, ignoring case.
 */
class MessageDetailLoadTask extends AsyncTask<Void, Void, Void> {
    final MessageDetailActivity activity;

    MessageDetailLoadTask(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        this.activity.contacts = this.activity.loadMessages();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Each match replaces the adapter and turns the pager to its index, so the last match
        // decides the start page. With no match, the pager is left untouched.
        for (int i = 0; i < this.activity.contacts.size(); i++) {
            if (((ContactInfo) this.activity.contacts.get(i)).getEmail().equalsIgnoreCase(this.activity.message)) {
                this.activity.pager.setAdapter(new MessageDetailPagerAdapter(this.activity, this.activity, this.activity.contacts, this.activity.categoryName, this.activity.favButton));
                this.activity.pager.setCurrentItem(i);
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
