/*
 * Drives one TowerActivity through a whole lifecycle. launch prints every captured log line and
 * whether back finished the activity. drive is shared with TowerActivityTest, which asserts on the
 * same sequence, and each call builds a fresh activity.
 */
package jp.co.quarovo.sagaofishtaria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric, as the Android host, creates TowerApplication, then drives TowerActivity
 * through create, resume, an activity result, back, pause and destroy, and the log is printed.
 * Not a test (the test command leaves it out): README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class TowerLauncher {
    /**
     * Package-private so TowerActivityTest can call it. Returns the activity after destroy, so
     * callers can still ask isFinishing.
     */
    static TowerActivity drive() {
        // The chain leaves the activity resumed before the result and back arrive.
        ActivityController<TowerActivity> controller = Robolectric.buildActivity(TowerActivity.class).create().start().resume();
        TowerActivity activity = controller.get();
        Intent request = new Intent(Intent.ACTION_PICK);
        // startActivityForResult records the request with code 7 on the shadow. receiveResult then
        // finds that code by the same intent and delivers RESULT_OK to onActivityResult, which the
        // test sees as "7 -1".
        activity.startActivityForResult(request, 7);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
        activity.onBackPressed();
        // The controller, not back, ends the lifecycle, so the activity is destroyed even though
        // back left it open.
        controller.pause().stop().destroy();
        return activity;
    }

    @Test
    public void launch() {
        TowerActivity activity = drive();
        // getLogs covers every tag in logging order: the SmartBeat lines from application start,
        // then the lines from drive.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        System.out.println("back left the activity " + (activity.isFinishing() ? "finishing" : "open"));
    }
}
