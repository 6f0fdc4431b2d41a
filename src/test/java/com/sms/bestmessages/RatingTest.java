/*
 * Checks the rate prompt that HomeActivity drives from its start count. Nine starts show nothing
 * and the tenth prompts. Rate ends all prompts, while Later or back makes it take ten more starts.
 * An install date more than a week old prompts at once.
 */
package com.sms.bestmessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.sms.bestmessages.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class RatingTest extends AppTest {

    /**
     * There is one controller per test, so starts add up across startUntil calls.
     */
    private ActivityController<HomeActivity> home;

    /** Starts HomeActivity this many more times and returns the prompt shown, if any. */
    private AlertDialog startUntil(int starts) {
        // Cleared first, so a dialog returned can only come from these starts.
        ShadowAlertDialog.reset();
        for (int i = 0; i < starts; i++) {
            if (home == null) {
                home = Robolectric.buildActivity(HomeActivity.class).setup();
            } else {
                // Stopping and starting the same activity counts as one more start.
                home.stop().start();
            }
        }
        idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void theTenthStartPromptsAndRateStopsThePrompts() {
        assertNull(startUntil(9));
        AlertDialog prompt = startUntil(1);
        assertNotNull(prompt);

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.rate_app), rate.getDataString());
        assertNull(startUntil(20));
    }

    @Test
    public void laterOrBackRestartsTheCount() {
        // Later on start ten means nine more starts show nothing. Start ten after that prompts,
        // and back cancels it with the same reset.
        startUntil(10).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertNull(startUntil(9));
        startUntil(1).cancel();
        idle();
        assertNull(startUntil(9));
        assertNotNull(startUntil(1));
    }

    @Test
    public void aWeekAfterTheFirstStartPrompts() {
        // Eight days is 691,200,000 ms, worked out in long. commit() writes it before the first
        // start, so a single start prompts.
        RuntimeEnvironment.getApplication().getSharedPreferences("RateThisApp", 0).edit()
                .putLong("rta_install_date", System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000).commit();
        assertNotNull(startUntil(1));
    }
}
