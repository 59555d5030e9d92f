package com.growthpush.handler;

import android.content.Context;
import android.content.Intent;

/** Part of the GrowthPush SDK stand-in (stubs/): what the app does with a push that reaches it. */
public abstract class BaseReceiveHandler {
    private Callback callback;

    public abstract void onReceive(Context context, Intent intent);

    protected abstract void addNotification(Context context, Intent intent);

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Told when the user opens a push's notification. */
    public abstract static class Callback {
        public abstract void onOpen(Context context, Intent intent);
    }
}
