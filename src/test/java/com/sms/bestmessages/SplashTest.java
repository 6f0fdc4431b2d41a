/*
 * Checks SplashScreen's timed jump to HomeActivity. Nothing has started after 1900 ms; by 2000 ms
 * home has started and the splash is finishing. Pausing before then cancels the jump.
 */
package com.sms.bestmessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sms.bestmessages.activity.HomeActivity;
import com.sms.bestmessages.activity.SplashScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

public class SplashTest extends AppTest {

    @Test
    public void afterTwoSecondsHomeOpensAndTheSplashFinishes() {
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(1900, TimeUnit.MILLISECONDS);
        assertNull(nextStarted());

        // The two idle calls add up to 2000 ms, so the jump falls after 1900 ms and no later than
        // 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void leavingWithinTwoSecondsCancelsTheJump() {
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        splash.pause();
        // Three seconds is well past the jump, so no start here means the pause cancelled it
        // rather than delaying it.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertNull(nextStarted());
    }
}
