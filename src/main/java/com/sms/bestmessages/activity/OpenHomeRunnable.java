/*
 * Opens the home screen and finishes the splash screen, so pressing back from home does not return
 * to the splash.
 */
package com.sms.bestmessages.activity;

import android.content.Intent;

class OpenHomeRunnable implements Runnable {
    final SplashScreen screen;

    OpenHomeRunnable(SplashScreen splashscreen)
    {
        screen = splashscreen;
    }

    @Override
    public void run() {
        Intent intent = new Intent(screen.getBaseContext(), HomeActivity.class);
        screen.startActivity(intent);
        screen.finish();
    }
}
