package com.growthpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.growthpush.handler.BaseReceiveHandler;

/**
 * Part of the GrowthPush SDK stand-in (stubs/), standing for the push service's delivery: a push
 * message broadcast to the app goes to the receive handler.
 */
public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BaseReceiveHandler handler = GrowthPush.getInstance().getReceiveHandler();
        if (handler != null) {
            handler.onReceive(context, intent);
        }
    }
}
