/*
 * Wraps the Growth Push library behind static calls. initialize picks the environment from an int
 * flag, creates the notification channel and starts the library on it, and the remaining methods
 * forward registration, events, tags and token lookup to the library singleton.
 * initializeReceiveHandler installs ReceiveHandler, which turns each incoming push Bundle into a
 * notification on the same channel id; tapping that notification starts AlertActivity with the
 * push extras. The Callback given to that handler starts the app's launch activity in onOpen. The
 * channel constants are shared between setup and notification building.
 */
package melrerex.growthpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.growthbeat.Growthbeat;
import com.growthbeat.utils.PermissionUtils;
import com.growthpush.handler.BaseReceiveHandler;
import com.growthpush.handler.OnlyNotificationReceiveHandler;
import com.growthpush.model.Environment;
import com.growthpush.view.AlertActivity;

public class GrowthPush {
    /**
     * Channel id used both when creating the channel in initialize and when tagging each
     * notification on Android O and later, so the two must match.
     */
    private static final String PUSH_CHANNEL_ID = "ish_push_channel";
    private static final String PUSH_NAME = "Notification";

    /**
     * Only pushEnv 1 selects production and silences the Growthbeat logger; 0 or any other value
     * falls back to development. The channel is created before the library starts, so the id
     * passed to it already exists.
     */
    public static void initialize(Context context, String appId, String secret, int pushEnv) {
        Environment env = Environment.development;
        if (pushEnv == ENVIRONMENT_PRODUCTION) {
            env = Environment.production;
            Growthbeat.getInstance().setLoggerSilent(true);
        }

        initializeNotificationChannel(context, PUSH_CHANNEL_ID, PUSH_NAME);
        com.growthpush.GrowthPush.getInstance().initialize(context, appId, secret, env, false, PUSH_CHANNEL_ID);

        // On O and later the library's own default channel is deleted once the library has been
        // started with the custom channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            com.growthpush.GrowthPush.getInstance().deleteDefaultNotificationChannel();
        }
    }
    public static void initializeReceiveHandler() {
        com.growthpush.GrowthPush.getInstance().setReceiveHandler(new ReceiveHandler(new Callback()) );
    }
    private static void initializeNotificationChannel(Context context, String channelId, String channelName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * senderId is not read; registration is left to the library's requestRegistrationId.
     */
    public static void register(String senderId) {

        com.growthpush.GrowthPush.getInstance().requestRegistrationId();
    }
    public static void trackEvent(String event) {

        com.growthpush.GrowthPush.getInstance().trackEvent(event);
    }
    public static void trackEvent(String event, String revenue) {

        com.growthpush.GrowthPush.getInstance().trackEvent(event, revenue);
    }
    public static void setTag(String name) {

        com.growthpush.GrowthPush.getInstance().setTag(name);
    }
    public static void setTag(String name, String value) {

        com.growthpush.GrowthPush.getInstance().setTag(name, value);
    }
    /**
     * A null token from registerFCM becomes an empty string, so callers never get null; context is
     * not used.
     */
    public static String getToken(Context context) {
        String token = com.growthpush.GrowthPush.getInstance().registerFCM();
        return (token == null) ? "" : token;
    }
    public static void  setDeviceTags() {

    }

    private static class ReceiveHandler extends OnlyNotificationReceiveHandler {
        public ReceiveHandler() {
            super();
        }
        public ReceiveHandler(BaseReceiveHandler.Callback callback) {
            this();
            setCallback(callback);
        }
        @Override
        protected void addNotification(Context context, Intent intent) {
            // Pushes without extras are dropped, since the message and sound setting come from the
            // extras.
            if (context == null || intent == null || intent.getExtras() == null) {
                return;
            }
            NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Every notification uses this tag and id 1, so a new push replaces the one still
            // shown instead of stacking.
            String tag = "GrowthPush" + context.getPackageName();
            manager.notify(tag, 1, generateNotification(context, intent.getExtras()));
        }

        private Notification generateNotification(Context context, Bundle extras) {
            PackageManager packageManager = context.getPackageManager();

            String applicationName = "";
            int smallIconResourceId = 0;
            Bitmap largeIcon = null;
            // Without a notification drawable the small icon is the app's icon. Failed lookups keep
            // the defaults: an empty name and no large icon.
            try {
                String packageName = context.getPackageName();
                Resources resources = context.getResources();
                smallIconResourceId = resources.getIdentifier("notification", "drawable", packageName);
                if (smallIconResourceId == 0) {
                    smallIconResourceId = context.getApplicationInfo().icon;
                }
                largeIcon = BitmapFactory.decodeResource(resources, resources.getIdentifier("icon", "drawable", packageName));
                applicationName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
            } catch (PackageManager.NameNotFoundException e) {
            }
            String message = extras.getString("message");
            boolean customSound = false;
            if (extras.containsKey("sound")) {
                // parseBoolean gives true only for "true" in any case; null or any other text
                // gives false.
                customSound = Boolean.parseBoolean(extras.getString("sound"));
            }

            Intent startIntent = new Intent(context, AlertActivity.class);
            startIntent.putExtras(extras);
            startIntent.putExtra("showDialog", false);
            startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier pending intent for this
            // activity and makes a new one carrying the latest push's extras, including showDialog
            // set to false.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, startIntent, PendingIntent.FLAG_CANCEL_CURRENT);

            NotificationCompat.Builder builder =  new NotificationCompat.Builder(context);
            builder.setTicker(applicationName);
            builder.setSmallIcon(smallIconResourceId);
            builder.setLargeIcon(largeIcon);
            builder.setContentTitle(applicationName);
            builder.setContentText(message);
            builder.setContentIntent(pendingIntent);
            builder.setWhen(System.currentTimeMillis());
            builder.setAutoCancel(true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId(GrowthPush.PUSH_CHANNEL_ID);
            }

            // Sound, vibration and lights defaults are set only when the push's sound value is
            // "true" and VIBRATE is granted; otherwise setDefaults is never called on the builder.
            if (customSound && PermissionUtils.permitted(context, "android.permission.VIBRATE")) {
                builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
            }

            // Wrapping the builder in BigTextStyle lets the full message show when the
            // notification is expanded; build returns the notification of the wrapped builder.
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle(builder);
            bigTextStyle.bigText(message);
            return bigTextStyle.build();

        }
    }
    private static class Callback extends BaseReceiveHandler.Callback {
        @Override
        public void onOpen(Context context, Intent intent) {
            // setFlags replaces any flags on the launch intent with SINGLE_TOP alone, so an
            // instance of the launch activity already on top is reused.
            Intent mainIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            context.startActivity(mainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }
    /**
     * Values accepted by initialize's pushEnv argument.
     */
    private static final int ENVIRONMENT_DEVELOPMENT = 0;
    private static final int ENVIRONMENT_PRODUCTION = 1;
}
