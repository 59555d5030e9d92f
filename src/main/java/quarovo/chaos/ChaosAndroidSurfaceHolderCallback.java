/*
 * Relays surface resize and destruction from Android to native callbacks; surface creation is
 * ignored.
 */
package quarovo.chaos;

import android.view.SurfaceHolder;

class ChaosAndroidSurfaceHolderCallback implements SurfaceHolder.Callback {
    long ChaosOpenGl;

    @Override
    public void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
        ChangeCallback();
    }

    /**
     * Android calls surfaceChanged at least once after creation, so native setup is reached there.
     */
    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
    }

    @Override
    public void surfaceDestroyed(final SurfaceHolder holder) {
        DestroyCallback();
    }

    native void ChangeCallback();
    native void DestroyCallback();
}
