/*
 * Reloads the message list each time its broadcast arrives by starting a new LoadMessagesTask for
 * the fragment; the intent's contents are ignored.
 */
package com.sms.bestmessages.compose;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RefreshReceiver extends BroadcastReceiver {

    final SmsFragment fragment;

	public RefreshReceiver(SmsFragment fragment) {
        this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		LoadMessagesTask loadTask = new LoadMessagesTask(fragment);
		loadTask.execute();

	}

}
