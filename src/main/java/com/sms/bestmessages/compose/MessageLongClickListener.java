/*
 * Opens an edit dialog for a long-pressed message row. The dialog's text box is stored on the
 * fragment as messageEditText, where the save and share listeners read it. The row's getMessage()
 * value travels to SaveClickListener as the key for the database update.
 */
package com.sms.bestmessages.compose;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.sms.bestmessages.R;
import com.sms.bestmessages.model.Post;

class MessageLongClickListener implements AdapterView.OnItemLongClickListener {

    final SmsFragment fragment;

    MessageLongClickListener(SmsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {

        final Dialog dialog = new Dialog(fragment.getActivity());
        // The left-icon feature must be requested before setContentView; its drawable is assigned
        // only after show() below.
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.setContentView(R.layout.customdialog);
        dialog.setTitle("Compose Message");
        fragment.messageEditText = (EditText) dialog
                .findViewById(R.id.editText1);

        // position indexes fragment.posts directly; this is the same list object the adapter
        // shows, so a filtered list still lines up.
        String text = ((Post) fragment.posts.get(position)).getTimeStamp().toString();

        fragment.messageEditText.setText(text);

        final String timeStamp = ((Post) fragment.posts.get(position)).getMessage()
                .toString();

        Button save = (Button) dialog.findViewById(R.id.btn_save);
        save.setOnClickListener(new SaveClickListener(this, timeStamp, dialog));

        Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new CancelClickListener(this, dialog));

        Button share = (Button) dialog.findViewById(R.id.btn_share);
        share.setOnClickListener(new ShareClickListener(this, dialog));

        dialog.show();
        dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
                R.drawable.launcher_icon);
        // Returning true consumes the long press so no ordinary item click follows.
        return true;
    }

}
