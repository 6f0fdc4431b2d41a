/*
 * Handles the positive rating button: opens the URI stored in the rate_app string resource with a
 * view intent, then saves the opt-out flag so later launches stop prompting.
 */
package com.sms.bestmessages.rating;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.sms.bestmessages.R;

class RateClickListener implements DialogInterface.OnClickListener {
    private final Context context;

    RateClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.rate_app)));
        context.startActivity(intent);

        RateManager.setOptOut(context, true);
    }
}
