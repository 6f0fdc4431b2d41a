/*
 * On a tap of the favourite toggle, sets the toggle's image from the adapter's favourited flag
 * (favourite_on when set, favourite_off otherwise). It then starts an SmsSaveTask to save or
 * remove the adapter's newItem.
 */
package com.sms.bestmessages.adapter;

import android.view.View;

import com.sms.bestmessages.R;

class SmsClickListener implements View.OnClickListener {

    final SmsCategoryListAdapter adapter;
    private int position;

    SmsClickListener(SmsCategoryListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            view.setBackgroundResource(adapter.favourited ? R.drawable.favourite_on : R.drawable.favourite_off);
            new SmsSaveTask(adapter).execute();

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
