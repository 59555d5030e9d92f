package com.growthpush.view;

import android.app.Activity;
import android.os.Bundle;

import com.growthpush.GrowthPush;
import com.growthpush.handler.BaseReceiveHandler;

/**
 * Part of the GrowthPush SDK stand-in (stubs/): the screen a push's notification opens. It hands
 * its intent to the receive handler's callback and closes.
 */
public class AlertActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseReceiveHandler handler = GrowthPush.getInstance().getReceiveHandler();
        if (handler != null && handler.getCallback() != null) {
            handler.getCallback().onOpen(this, getIntent());
        }
        finish();
    }
}
