/*
 * Forwards the activity's lifecycle events, back presses and activity results to native callbacks
 * in the Tower library. Each callback runs after the framework's own handling and after
 * SmartBeat's pause and resume tracking.
 */
package jp.co.quarovo.sagaofishtaria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.smrtbeat.SmartBeat;

public class TowerActivity extends Activity {
    long Tower;

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultCallback(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Super is not called, so the default finish on back is skipped and native code decides
        // what happens.
        BackCallback();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The library must load before CreateCallback, the first native call made here.
        System.loadLibrary("Tower");
        CreateCallback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DestroyCallback();
    }

    @Override
    public void onPause() {
        super.onPause();
        // SmartBeat is told before native code runs.
        SmartBeat.notifyOnPause(this);
        PauseCallback();
    }

    @Override
    public void onResume() {
        super.onResume();
        SmartBeat.notifyOnResume(this);
        ResumeCallback();
    }

    native void ActivityResultCallback(final int requestCode, final int resultCode, final Intent data);
    native void BackCallback();
    native void CreateCallback();
    native void DestroyCallback();
    native void PauseCallback();
    native void ResumeCallback();
}
