/*
 * Reaches its fragment through the LoadMessagesTask it was built with and filters that fragment's
 * adapter after each edit.
 */
package com.sms.bestmessages.compose;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Narrows the message list to the search box's text as the user types.
 */
class SearchTextWatcher implements TextWatcher {

    final LoadMessagesTask task;

    SearchTextWatcher(LoadMessagesTask task) {
        this.task = task;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The adapter is read at each edit, so the filter follows whichever adapter the fragment
        // holds at that moment; if that adapter is null, this throws.
        task.fragment.adapter.filter(s.toString());
    }
}
