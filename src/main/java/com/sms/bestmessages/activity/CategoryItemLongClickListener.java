/*
 * Handles a long press on a category list entry by opening a compose dialog prefilled with that
 * entry's message text. The dialog's edit field is stored in the activity's messageInput. The save
 * and share listeners read that field when their buttons are pressed. Each button listener
 * receives this listener and the dialog, so it can reach the activity and dismiss the dialog.
 */
package com.sms.bestmessages.activity;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.sms.bestmessages.R;
import com.sms.bestmessages.model.ContactInfo;

/**
 * OnItemLongClickLister listens for long-press on the ListView and opens a dialog box where user can enter his message to save. 
 */
class CategoryItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final SMSCategoryActivity activity;

    CategoryItemLongClickListener(SMSCategoryActivity smsCategoryActivity) {
        super();
        activity = smsCategoryActivity;
        
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.setContentView(R.layout.customdialog);
        dialog.setTitle("Compose Message");
        // Stored on the activity rather than locally because the save and share listeners read the
        // text from here at click time.
        activity.messageInput = (EditText) dialog.findViewById(R.id.editText1);
        // getEmail holds the message text, the same value the item click listener sends as
        // "Message".
        CharSequence text = ((ContactInfo) activity.items.get(position)).getEmail().toString();
        activity.messageInput.setText(text);
        Button saveButton = (Button) dialog.findViewById(R.id.btn_save);
        saveButton.setOnClickListener(new SaveComposeClickListener(this, dialog));
        Button cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new CancelComposeClickListener(this, dialog));

        Button shareButton = (Button) dialog.findViewById(R.id.btn_share);
        shareButton.setOnClickListener(new ShareWhatsAppClickListener(this, dialog));

        dialog.show();
        dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.launcher_icon);

        // Returning true consumes the long press, so the list does not also deliver an item click
        // for it.
        return true;
    }
}
