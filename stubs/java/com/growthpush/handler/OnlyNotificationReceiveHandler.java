package com.growthpush.handler;

import android.content.Context;
import android.content.Intent;

/** Part of the GrowthPush SDK stand-in (stubs/): a handler that shows each push as a notification. */
public abstract class OnlyNotificationReceiveHandler extends BaseReceiveHandler {
    @Override
    public void onReceive(Context context, Intent intent) {
        addNotification(context, intent);
    }
}
