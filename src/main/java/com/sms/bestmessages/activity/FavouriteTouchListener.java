package com.sms.bestmessages.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * This class represents the OnTouchListener of ViewPager. 
 * It keeps the parent from intercepting the touch events of the pager.
 */
class FavouriteTouchListener implements View.OnTouchListener {
    final FavouriteDetailActivity activity;

    FavouriteTouchListener(FavouriteDetailActivity favouriteDetailActivity)
    {
        activity = favouriteDetailActivity;
    }

    /**
     * Asks the parent to stop intercepting for the rest of this gesture. Returning false still
     * lets the pager handle the touch.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event){
        activity.pager.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
