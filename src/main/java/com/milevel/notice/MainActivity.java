/*
 * Launch activity that, after the base activity's own creation, initialises NativeActivity and
 * then runs the startup notice check on itself.
 */
package com.milevel.notice;

import android.os.Bundle;

import com.ralsanix.support.NativeActivity;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The launcher: shows both startup notices.
 */
public class MainActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Base creation runs first, before the two calls that are handed this activity.
        super.onCreate(savedInstanceState);
        NativeActivity.Init(this);
        StartupNotice.checkAndNotify(this);
    }
}
