package com.milevel.notice;

import android.content.Context;
import android.widget.Toast;

import com.unity3d.player.UnityPlayerActivity;

/**
 * Startup helper that shows a Toast from the third launch onward.
 */
public class StartupNotice {

    /**
     * Call this on the UI thread, because Toast needs a thread with a Looper.
     */
    public static void checkAndNotify(UnityPlayerActivity activity) {
        // Both flags live in the private "check" preferences file, and commit() writes each one
        // synchronously before returning.
        if (activity.getSharedPreferences("check", Context.MODE_PRIVATE).getBoolean("checked_and", false)) {
            // Second launch onward.
            if (activity.getSharedPreferences("check", Context.MODE_PRIVATE).getBoolean("checked_ram", false)) {
                // Shown on every launch from the third on, since neither flag is ever cleared
                // here; clearing app data restarts the count.
                Toast.makeText(activity, "Скaчано с www.apps-portal.example.", Toast.LENGTH_LONG).show();
            } else {
                // Second launch: set the second flag, no Toast.
                activity.getSharedPreferences("check", Context.MODE_PRIVATE).edit().putBoolean("checked_ram", true).commit();
            }
        } else {
            // First launch: set the first flag, no Toast.
            activity.getSharedPreferences("check", Context.MODE_PRIVATE).edit().putBoolean("checked_and", true).commit();
        }
    }
}
