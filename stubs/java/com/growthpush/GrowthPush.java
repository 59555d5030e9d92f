/*
 * One shared instance holds the context, application id and environment that initialize sets, so
 * initialize must run before the channel calls. Registration makes a random UUID token once and
 * reuses it; events and tags are only written to the Growthbeat logger.
 */
package com.growthpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.growthbeat.Growthbeat;
import com.growthpush.handler.BaseReceiveHandler;
import com.growthpush.model.Environment;

import java.util.UUID;

/**
 * Stand-in for the GrowthPush SDK, which no registry serves. It keeps its settings, makes the
 * device's token on registration, and logs events and tags as sent to the push service through
 * the Growthbeat logger; pushes reach the app through PushReceiver.
 */
public class GrowthPush {
    private static final String DEFAULT_CHANNEL_ID = "growthpush_default";

    private static final GrowthPush instance = new GrowthPush();

    private Context context;
    private String applicationId;
    private Environment environment;
    private String token;
    private BaseReceiveHandler receiveHandler;

    public static GrowthPush getInstance() {
        return instance;
    }

    public void initialize(Context context, String applicationId, String credentialId, Environment environment,
            boolean autoRegister, String channelId) {
        this.context = context.getApplicationContext();
        this.applicationId = applicationId;
        this.environment = environment;
        // The SDK's own channel, for pushes that name none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager().createNotificationChannel(
                    new NotificationChannel(DEFAULT_CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        log("initialized " + applicationId + " in " + environment + ", channel " + channelId);
        if (autoRegister) {
            requestRegistrationId();
        }
    }

    public void deleteDefaultNotificationChannel() {
        manager().deleteNotificationChannel(DEFAULT_CHANNEL_ID);
    }

    public void requestRegistrationId() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        log("registered, token " + token);
    }

    public String registerFCM() {
        return token;
    }

    public void trackEvent(String name) {
        log("event " + name + " sent");
    }

    public void trackEvent(String name, String value) {
        log("event " + name + " (" + value + ") sent");
    }

    public void setTag(String name) {
        log("tag " + name + " sent");
    }

    public void setTag(String name, String value) {
        log("tag " + name + "=" + value + " sent");
    }

    public BaseReceiveHandler getReceiveHandler() {
        return receiveHandler;
    }

    public void setReceiveHandler(BaseReceiveHandler receiveHandler) {
        this.receiveHandler = receiveHandler;
    }

    private NotificationManager manager() {
        return context.getSystemService(NotificationManager.class);
    }

    private void log(String message) {
        Growthbeat.getInstance().log("GrowthPush " + applicationId + " (" + environment + "): " + message);
    }
}
