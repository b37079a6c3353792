/*
 * Launch counting and the prompt share one private preferences file. onCreate must run on each
 * launch before showRateDialogIfNeeded reads the count, and the dialog buttons write back to the
 * same file. Once the done flag is set, it outweighs any count.
 */
package com.BrideRix;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

/**
 * Counts launches and, once enough have passed, asks for a store rating until the user rates or
 * declines; "Later" starts the count again.
 */
public class RateThisApp {

    private static final String PREFS = "rate_this_app";
    private static final String KEY_LAUNCHES = "launch_count";
    private static final String KEY_DONE = "rated_or_declined";
    private static final int LAUNCHES_BEFORE_PROMPT = 5;

    public static void onCreate(Context context) {
        SharedPreferences prefs = prefs(context);
        // This is a read-then-write of the counter with no upper cap, so every launch after the
        // fifth also passes the count check until the flag is set or Later resets it.
        prefs.edit().putInt(KEY_LAUNCHES, prefs.getInt(KEY_LAUNCHES, 0) + 1).apply();
    }

    public static void showRateDialogIfNeeded(final Context context) {
        final SharedPreferences prefs = prefs(context);
        // Launches one to four leave the count at 1 to 4, which is below 5, so this returns. The
        // fifth launch makes the count 5, and the dialog shows.
        if (prefs.getBoolean(KEY_DONE, false) || prefs.getInt(KEY_LAUNCHES, 0) < LAUNCHES_BEFORE_PROMPT) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you like this app, please take a moment to rate it.")
                .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is applied before the store is opened, so it is already set
                        // even if starting that activity throws.
                        prefs.edit().putBoolean(KEY_DONE, true).apply();
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.getPackageName())));
                    }
                })
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(KEY_DONE, true).apply();
                    }
                })
                .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the count is cleared, not the flag, so five more launches pass
                        // before the prompt shows again.
                        prefs.edit().putInt(KEY_LAUNCHES, 0).apply();
                    }
                })
                .show();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
