/*
 * Shared base for the Robolectric tests. A @Before prepares the device, and static helpers start
 * screens, move the home pager, build list rows, type, click dialog buttons and read started
 * intents, toasts and the clipboard. Helpers that set work going call idle() so that main-looper
 * work finishes before the caller asserts. Background task work runs inline, but its result is
 * posted to the main looper and lands at the next idle. Subclasses check the stored data through
 * appDatabase().
 */
package com.sms.bestmessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sms.bestmessages.activity.HomeActivity;
import com.sms.bestmessages.config.AppConfig;
import com.sms.bestmessages.database.DatabaseAdapter;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The device every test runs on: external storage mounted with the app's database folder there,
 * and background tasks run in order as they are started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void device() {
        // Storage is reported as mounted so that code checking the storage state treats it as
        // available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The folder must exist before any database file is created in it; mkdirs does nothing if
        // it already exists.
        new File(AppConfig.databaseDirectory).mkdirs();
        // Each AsyncTask's background work runs synchronously on the thread that starts it, so
        // tasks finish in start order.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    protected static void idle() {
        // Runs everything queued on the paused main looper, including onPostExecute callbacks and
        // posted UI work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup drives the activity through create, start, resume and visible.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    protected static HomeActivity home() {
        return start(HomeActivity.class, null);
    }

    /** The pager's page at index, brought into view. */
    protected static Fragment page(HomeActivity home, int index) {
        ((android.support.v4.view.ViewPager) home.findViewById(R.id.pager)).setCurrentItem(index);
        idle();
        // FragmentPagerAdapter tags its fragments as android:switcher:<pager id>:<index>, so this
        // finds the fragment for that page, or null if the page was never built.
        return home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + index);
    }

    protected static ListView list(Fragment page) {
        return (ListView) page.getView().findViewById(R.id.list);
    }

    /** The row's view, laid out as the list shows it. */
    protected static View row(ListView list, int position) {
        // Passing no recycled view builds a fresh row from the adapter's current data instead of
        // reusing a view the list cached earlier.
        return list.getAdapter().getView(position, null, list);
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
        // Idle lets any work set off by the text watchers finish.
        idle();
    }

    protected static Dialog dialog() {
        // Returns the most recently shown dialog, so repeated calls return the same one until a
        // new dialog appears.
        return ShadowDialog.getLatestDialog();
    }

    protected static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String text(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.job_text)).getText().toString();
    }

    protected static DatabaseAdapter appDatabase() {
        return new DatabaseAdapter(RuntimeEnvironment.getApplication()).open();
    }

    /** Writes text in the screen's compose dialog and saves it. */
    protected static void compose(Activity screen, String text) {
        // The compose dialog is opened through the menu item; then its field is filled and save is
        // pressed.
        shadowOf(screen).clickMenuItem(R.id.action_compose);
        ((TextView) dialog().findViewById(R.id.editText1)).setText(text);
        click(dialog(), R.id.btn_save);
    }

    /** Share and Copy on a pager screen act on this text. */
    protected static void assertSharesAndCopies(Activity screen, String text) {
        screen.findViewById(R.id.share_icon).performClick();
        // Share starts a chooser, and the intent it wraps carries the text.
        assertEquals(text, chosen().getStringExtra(Intent.EXTRA_TEXT));
        screen.findViewById(R.id.copy_icon).performClick();
        assertEquals("Message copied to clipboard", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // Item 0 of the primary clip holds the copied text.
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Taps a pager screen's star, swipes to a page already built and taps the star there. */
    protected static void starSwipeAndStar(Activity screen, int page) {
        screen.findViewById(R.id.fav_icon).performClick();
        idle();
        ((android.support.v4.view.ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(page);
        // Idle after the swipe so that the target page is in place before its star is tapped.
        idle();
        screen.findViewById(R.id.fav_icon).performClick();
        idle();
    }

    /**
     * Taps Share in the dialog shown: with WhatsApp missing only a toast shows; once it is installed
     * the text goes to it through the chooser.
     */
    protected static void assertSharesToWhatsApp(String text) {
        click(dialog(), R.id.btn_share);
        // The expected toast ends with a space, and it must match exactly.
        assertEquals("WhatsApp not Installed ", ShadowToast.getTextOfLatestToast());
        // No chooser is started while the package is absent.
        assertNull(nextStarted());
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Registers the package with the shadow package manager so that the screen's check finds
        // it installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
        click(dialog(), R.id.btn_share);
        Intent shared = chosen();
        // The wrapped intent is aimed at that package alone.
        assertEquals("com.whatsapp", shared.getPackage());
        assertEquals(text, shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The intent a chooser was started for. */
    protected static Intent chosen() {
        Intent chooser = nextStarted();
        // The chooser keeps the real intent in EXTRA_INTENT; if no activity was started,
        // nextStarted returns null and this throws.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
