/*
 * On each touch, stops viewPager's parent from intercepting the gesture so the pager keeps it.
 * Returning false leaves the event for the view itself.
 */
package com.sms.bestmessages.activity;

import android.view.MotionEvent;
import android.view.View;

class MyMessagesTouchListener implements View.OnTouchListener {
    final MyMessagesDetailActivity activity;

    MyMessagesTouchListener(MyMessagesDetailActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        this.activity.viewPager.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
