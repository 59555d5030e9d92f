/*
 * Starts SmartBeat at process start, before any activity's onCreate.
 */
package jp.co.quarovo.sagaofishtaria;

import android.app.Application;

import com.smrtbeat.SmartBeat;

public class TowerApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SmartBeat.initAndStartSession(this, "YOUR_SMARTBEAT_API_KEY");
        // Captures the Tower tag at verbose and other tags from warning up.
        SmartBeat.enableLogCat("Tower:V *:W");
    }
}
