package com.smrtbeat;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the SmartBeat crash-report SDK, which no registry serves: it reports nothing and
 * records what it is told in the log under tag "SmartBeat".
 */
public final class SmartBeat {
    private static final String TAG = "SmartBeat";

    public static void initAndStartSession(Application application, String apiKey) {
        Log.i(TAG, "session started for " + application.getPackageName() + " with key " + apiKey);
    }

    public static void enableLogCat(String filter) {
        Log.i(TAG, "logcat filter " + filter);
    }

    public static void notifyOnResume(Activity activity) {
        Log.i(TAG, "resume " + activity.getLocalClassName());
    }

    public static void notifyOnPause(Activity activity) {
        Log.i(TAG, "pause " + activity.getLocalClassName());
    }
}
