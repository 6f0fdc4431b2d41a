package com.sms.bestmessages.activity;

import android.os.AsyncTask;

import com.sms.bestmessages.adapter.ZoomPageTransformer;
import com.sms.bestmessages.model.Post;

/**
 * Loads the messages in the background, then builds the pager around the selected one.
 */
class MessageLoadTask extends AsyncTask {
    final MyMessagesDetailActivity activity;

    MessageLoadTask(MyMessagesDetailActivity myMessagesDetailActivity)
    {
        super();
        this.activity = myMessagesDetailActivity;
    }

    /**
     * Load Messages from database and put in an List, and add it to Custom Pageradapter. 
     * This will allow user to swipe left / right directions to  view messages pageby page.
     */

    protected Void loadMessages(Void[] params) {
        this.activity.dbAdapter = this.activity.dbAdapter.open();
        this.activity.messages = this.activity.dbAdapter.getMyMessages();
        return null;
    }

    /**
     * A page matches when its getTimeStamp value equals the activity's message, ignoring case.
     * With no match the pager gets no adapter. With several matches the adapter is rebuilt each
     * time and the last match becomes the current page.
     */
    protected void showMessages(Void result) {
        super.onPostExecute(result);
        for (int i = 0; i < this.activity.messages.size(); i++)
            if (((Post)this.activity.messages.get(i)).getTimeStamp().equalsIgnoreCase(this.activity.message)) {
                this.activity.viewPager.setAdapter(new MessagePagerAdapter(this.activity, this.activity, this.activity.messages, this.activity.categoryName, this.activity.favButton));
                this.activity.viewPager.setCurrentItem(i);
                this.activity.viewPager.setAnimation(this.activity.textAnimation);
                this.activity.viewPager.setPageTransformer(true,  new ZoomPageTransformer());
                this.activity.viewPager.getAdapter().notifyDataSetChanged();
            }

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadMessages((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showMessages((Void) result);
    }
}
