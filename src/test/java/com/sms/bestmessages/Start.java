/*
 * Runs the app's start inside Robolectric with a paused main looper that only moves when idled,
 * then prints the action bar title and subtitle, the tabs and the current page's rows. launch
 * builds and sets up an activity from any explicit intent, so it serves both the launcher intent
 * and the intent the splash starts.
 */
package com.sms.bestmessages;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.TimeUnit;

/**
 * The host's part of starting the app: a device with its external storage mounted starts the
 * launcher activity, lets the splash pass, opens the screen it starts and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Storage is mounted and its directory created before any activity starts, so code that
        // checks or writes external storage finds it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Environment.getExternalStorageDirectory().mkdirs();
        // AsyncTasks then run inline on the caller, so their work is done before the screen is
        // read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context context = RuntimeEnvironment.getApplication();

        Activity splash = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // Two seconds of main-looper time lets the splash's delayed start fire.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        Activity home = launch(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();

        ActionBar actionBar = home.getActionBar();
        System.out.println(actionBar.getTitle() + " - " + actionBar.getSubtitle());
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < actionBar.getTabCount(); i++) {
            // The selected tab gets " [" and "]" and the others get two spaces and one. With tab 0
            // selected: " [CATEGORIES]  FAVOURITES ".
            tabs.append(i == actionBar.getSelectedNavigationIndex() ? " [" : "  ").append(actionBar.getTabAt(i).getText().toString().trim())
                    .append(i == actionBar.getSelectedNavigationIndex() ? "]" : " ");
        }
        System.out.println(tabs);
        ViewPager pager = (ViewPager) home.findViewById(R.id.pager);
        // FragmentPagerAdapter tags pages "android:switcher:<pager id>:<position>", so this finds
        // the current page's fragment.
        ViewGroup list = (ViewGroup) ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + pager.getCurrentItem())
                .getView().findViewById(R.id.list);
        // Only rows laid out as children are printed, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.job_text)).getText());
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent must name a component. asSubclass throws ClassCastException for a
        // non-Activity class.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
