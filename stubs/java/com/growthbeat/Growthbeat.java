package com.growthbeat;

import android.util.Log;

/**
 * Stand-in for the Growthbeat SDK's core, which no registry serves: the logger that the push SDK
 * stand-in writes through, under tag "Growthbeat".
 */
public class Growthbeat {
    private static final Growthbeat instance = new Growthbeat();

    private boolean loggerSilent;

    public static Growthbeat getInstance() {
        return instance;
    }

    public void setLoggerSilent(boolean loggerSilent) {
        this.loggerSilent = loggerSilent;
    }

    public void log(String message) {
        if (!loggerSilent) {
            Log.i("Growthbeat", message);
        }
    }
}
