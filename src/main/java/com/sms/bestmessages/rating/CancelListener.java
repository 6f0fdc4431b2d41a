/*
 * Treats cancelling the rating dialog like choosing later: the stored counters are cleared, so the
 * wait before the next prompt restarts.
 */
package com.sms.bestmessages.rating;

import android.content.Context;
import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
    private final Context context;

    CancelListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        RateManager.resetCounters(context);
    }
}
