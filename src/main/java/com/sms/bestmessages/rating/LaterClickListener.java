/*
 * Handles the neutral rating button by clearing the install date and launch count, so the wait
 * before the next prompt starts over.
 */
package com.sms.bestmessages.rating;

import android.content.Context;
import android.content.DialogInterface;

class LaterClickListener implements DialogInterface.OnClickListener {
    private final Context context;

    LaterClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RateManager.resetCounters(context);
    }
}
