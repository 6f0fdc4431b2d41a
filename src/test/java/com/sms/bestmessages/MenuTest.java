/*
 * Checks the options menu shared by the home screen and four detail screens: share link, about
 * text, more apps and rate. Each screen is built once per test and then driven only by menu
 * clicks. Results are read from the chooser intent, the latest toast and the next started intent.
 */
package com.sms.bestmessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.sms.bestmessages.activity.FavouriteDetailActivity;
import com.sms.bestmessages.activity.MessageDetailActivity;
import com.sms.bestmessages.activity.MyMessagesDetailActivity;
import com.sms.bestmessages.config.AppConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends AppTest {

    /**
     * Index 0 is a category screen for id "1". The other three start with no intent, so their
     * menus must work without extras.
     */
    private static Activity[] detailScreens() {
        return new Activity[] { CategoryScreenTest.category("1", "Love"), start(MessageDetailActivity.class, null),
                start(FavouriteDetailActivity.class, null), start(MyMessagesDetailActivity.class, null) };
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void everyScreensMenuOpensTheLinksSharesTheAppAndShowsTheAboutText() {
        Activity[] details = detailScreens();
        Activity[] screens = { home(), details[0], details[1], details[2], details[3] };
        // Robolectric does not check activities by default, so every intent counts as started and
        // the first link of each pair is the one recorded.
        for (Activity screen : screens) {
            shadowOf(screen).clickMenuItem(R.id.action_share_link);
            assertEquals(AppConfig.storeUrl, chosen().getStringExtra(Intent.EXTRA_TEXT));
            shadowOf(screen).clickMenuItem(R.id.action_settings);
            assertEquals(string(R.string.about_us), ShadowToast.getTextOfLatestToast());
            shadowOf(screen).clickMenuItem(R.id.action_more_apps);
            assertEquals(string(R.string.more_apps_link), nextStarted().getDataString());
            shadowOf(screen).clickMenuItem(R.id.action_rate);
            assertEquals(string(R.string.rate_app_link), nextStarted().getDataString());
        }
    }

    @Test
    public void rateAndMoreAppsOpenTheSecondLinkWhenNothingHandlesTheFirst() {
        Activity[] details = detailScreens();
        Activity[] screens = { home(), details[0], details[1], details[2], details[3] };
        // Only the second links get a handler. The activityInfo gives the package manager an
        // activity to resolve them to.
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new android.content.pm.ActivityInfo();
        handler.activityInfo.packageName = "browser";
        handler.activityInfo.name = "Browser";
        for (int link : new int[] { R.string.rate_app, R.string.more_apps }) {
            Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(string(link)));
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(browser, handler);
        }
        // From here on, starting an intent that nothing resolves throws ActivityNotFoundException.
        // So rate_app_link and more_apps_link fail, and each screen must fall back to rate_app and
        // more_apps.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (Activity screen : screens) {
            shadowOf(screen).clickMenuItem(R.id.action_rate);
            assertEquals(string(R.string.rate_app), nextStarted().getDataString());
            shadowOf(screen).clickMenuItem(R.id.action_more_apps);
            assertEquals(string(R.string.more_apps), nextStarted().getDataString());
        }
    }

    @Test
    public void upClosesADetailScreen() {
        // android.R.id.home is the Up item. The home screen is left out of this loop.
        for (Activity screen : detailScreens()) {
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(screen.isFinishing());
        }
    }
}
