/*
 * Shares the home screen's compose text as plain text, but only through the app with package
 * com.whatsapp. It first checks that the package is installed. If it is, it builds an ACTION_SEND
 * intent limited to that package, opens it through a chooser titled "Share", and then closes the
 * dialog.
 */
package com.sms.bestmessages.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

class WhatsAppShareClickListener implements View.OnClickListener {
    final HomeActivity activity;
    private final Dialog dialog;

    WhatsAppShareClickListener(HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        Intent i = new Intent(Intent.ACTION_SEND);
        PackageManager pm = this.activity.getPackageManager();
        try {
            // A failed lookup shows the toast and starts no share, leaving the dialog open.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e1) {
            Toast.makeText(this.activity, "WhatsApp not Installed ", Toast.LENGTH_LONG).show();
            e1.printStackTrace();
            return;
        }
        i.setType("text/plain");
        // setPackage limits resolution to that one app, so the chooser lists only its share
        // targets.
        i.setPackage("com.whatsapp");
        i.putExtra(Intent.EXTRA_TEXT, this.activity.composeText.getText().toString());
        this.activity.startActivity(Intent.createChooser(i, "Share"));
        // The dialog closes only after the chooser has been started; the not-installed path
        // returns earlier and leaves it open.
        this.dialog.dismiss();
    }
}
