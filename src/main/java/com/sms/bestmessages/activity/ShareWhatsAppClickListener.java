/*
 * Sends the compose dialog's current text to WhatsApp through a plain-text send intent. It first
 * checks that the com.whatsapp package is installed. If it is not, it shows a toast and returns,
 * leaving the dialog open. The text is read at click time, so edits made in the dialog are shared.
 */
package com.sms.bestmessages.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

class ShareWhatsAppClickListener implements View.OnClickListener {
    final CategoryItemLongClickListener owner;
    private final Dialog dialog;

    ShareWhatsAppClickListener(CategoryItemLongClickListener owner, Dialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
        PackageManager pm = owner.activity.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which is the
            // only signal used for the check.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);

        } catch (PackageManager.NameNotFoundException e1) {
            Toast.makeText(
                    owner.activity,
                    "WhatsApp not Installed ",
                    Toast.LENGTH_LONG).show();
            e1.printStackTrace();
            return;

        }

        whatsappIntent.setType("text/plain");
        String mesage = owner.activity.messageInput.getText().toString();
        // Restricting the intent to this package means the chooser can offer only WhatsApp.
        whatsappIntent.setPackage("com.whatsapp");

        whatsappIntent
                .putExtra(Intent.EXTRA_TEXT, mesage);

        owner.activity.startActivity(Intent.createChooser(whatsappIntent, "Share"));
        dialog.dismiss();
    }
}
