/*
 * Decides when to ask the user to rate the app and shows the prompt. onLaunch must run first on
 * each launch: it updates the stored install date and launch count in a private preferences file,
 * then copies them and the opt-out flag into static fields. promptIfDue reads only those cached
 * fields. The dialog's listeners write back to preferences through setOptOut and resetCounters,
 * and those changes reach the cache only on the next onLaunch.
 */
package com.sms.bestmessages.rating;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.sms.bestmessages.R;

import java.util.Date;

public class RateManager {
    private static final String TAG = RateManager.class.getSimpleName();

    private static final String PREF_NAME = "RateThisApp";
    private static final String KEY_INSTALL_DATE = "rta_install_date";
    private static final String KEY_LAUNCH_TIMES = "rta_launch_times";
    private static final String KEY_OPT_OUT = "rta_opt_out";


    // Logging is disabled.
    private static void log(String message) {
    }

    /**
     * Cached copies filled by onLaunch; before it runs, installDate is the class-load time and
     * launchTimes is 0, so shouldPrompt returns false.
     */
    private static Date installDate = new Date();
    private static int launchTimes = 0;
    private static boolean optedOut = false;

    public static void onLaunch(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        //If there's no installDate Key, write it
        if (prefs.getLong(KEY_INSTALL_DATE, 0) == 0L) {
            // A stored value of 0 means the key is missing, either on first run or after
            // resetCounters removed it.
            Date now = new Date();
            editor.putLong(KEY_INSTALL_DATE, now.getTime());
            log("First install: " + now.toString());
        }

        //Add to launch count
        int launch_count = prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1;
        editor.putInt(KEY_LAUNCH_TIMES, launch_count);
        log("Launch times; " + launch_count);

        // commit() writes synchronously, so the reads below see the values just put.
        editor.commit();

        installDate = new Date(prefs.getLong(KEY_INSTALL_DATE, 0));
        launchTimes = prefs.getInt(KEY_LAUNCH_TIMES, 0);
        optedOut = prefs.getBoolean(KEY_OPT_OUT, false);

        logStatus(mContext);
    }

    // Prompt after 10 launches or one week since install, unless opted out
    private static boolean shouldPrompt() {
        boolean shouldShow = false;
        if (!optedOut) {
            if (launchTimes >= 10) {
                shouldShow = true;
            } else if (new Date().getTime() - installDate.getTime() >= 1000 * 60 * 60 * 24 * 7) {
                shouldShow = true;
            }
        }

        return shouldShow;
    }

    public static void promptIfDue(Context mContext) {
        if (shouldPrompt()) {
            showRatingDialog(mContext);
        }
    }

    static void setOptOut(final Context mContext, boolean optOut) {
        SharedPreferences prefs = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY_OPT_OUT, optOut);
        editor.commit();
    }

    public static void showRatingDialog(final Context mContext) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setTitle(R.string.rta_dialog_title);
        builder.setMessage(R.string.rta_dialog_message);
        builder.setPositiveButton(R.string.rta_dialog_ok, new RateClickListener(mContext));
        builder.setNeutralButton(R.string.rta_dialog_cancel, new LaterClickListener(mContext));
        builder.setOnCancelListener(new CancelListener(mContext));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Opt-out is kept; only the install date and launch count are removed.
     */
    static void resetCounters(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(KEY_INSTALL_DATE);
        editor.remove(KEY_LAUNCH_TIMES);
        editor.commit();
    }

    private static void logStatus(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        log("*** RateThisApp Status ***");
        log("Install Date: " + new Date(prefs.getLong(KEY_INSTALL_DATE, 0)));
        log("Launch Times: " + prefs.getInt(KEY_LAUNCH_TIMES, 0));
        log("Opt out: " + prefs.getBoolean(KEY_OPT_OUT, false));
    }

}
