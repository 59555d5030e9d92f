/*
 * Exercises the app's GrowthPush wrapper against the SDK stub: setup and its notification channel,
 * token registration, events and tags, and how an incoming push becomes a notification that opens
 * the game. setUp unsilences the Growthbeat logger, initializes in development and installs the
 * receive handler before each test, so each test starts with one initialization line under
 * "Growthbeat" and counts its own lines after it. push plays the push service: it broadcasts the
 * receive intent and idles the main looper, so the receiver and handler have run before the
 * assertions.
 */
package melrerex.growthpush;

import static jp.co.quarovo.sagaofishtaria.TowerActivityTest.messages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.growthbeat.Growthbeat;
import com.growthpush.view.AlertActivity;

import java.util.List;

import jp.co.quarovo.sagaofishtaria.R;
import jp.co.quarovo.sagaofishtaria.TowerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class GrowthPushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow records the channels created and the notifications posted on this test's
     * application.
     */
    private final ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));

    @Before
    public void setUp() {
        // The logger flag lives on a static singleton. A production initialization in another test
        // can leave it silent, which would empty every log this test reads.
        Growthbeat.getInstance().setLoggerSilent(false);
        // The final 0 selects development, as the initialization line in the first test shows. 1
        // selects production.
        GrowthPush.initialize(app, "app", "secret", 0);
        // Must come after initialize. The PushReceiver stub drops every push while no handler is
        // set, so push() would post nothing.
        GrowthPush.initializeReceiveHandler();
    }

    /**
     * extras are name, value pairs. For example, ("message", "Hi", "sound", "true") puts two
     * extras. An odd count throws ArrayIndexOutOfBoundsException on the last name.
     */
    private void push(String... extras) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName());
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        app.sendBroadcast(intent.addCategory(app.getPackageName()));
        // sendBroadcast only queues delivery. Idling the main looper runs the receiver and handler
        // now, so the notification is posted before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The SDK stub creates growthpush_default during initialize. One remaining channel, the app's,
     * means the wrapper deleted the default and made its own.
     */
    @Test
    public void setupKeepsOnlyTheAppChannelAndProductionSilencesTheSdk() {
        List<NotificationChannel> channels = (List<NotificationChannel>) notifications.getNotificationChannels();
        assertEquals(1, channels.size());
        assertEquals("ish_push_channel", channels.get(0).getId());
        assertEquals("Notification", channels.get(0).getName());
        assertEquals(List.of("GrowthPush app (development): initialized app in development, channel ish_push_channel"),
                messages("Growthbeat"));

        // Re-initializing with 1 (production) is expected to silence the logger. Neither the
        // second initialization line nor the event is logged, so the count stays at 1.
        GrowthPush.initialize(app, "app", "secret", 1);
        GrowthPush.trackEvent("silent");
        assertEquals(1, messages("Growthbeat").size());
    }

    @Test
    public void tokenIsEmptyUntilRegistered() {
        // Expects an empty string, not null, before any registration.
        assertEquals("", GrowthPush.getToken(app));
        GrowthPush.register("sender");
        String token = GrowthPush.getToken(app);
        // The SDK stub makes a random UUID token, so the test reads the token back and looks for
        // it in the log instead of fixing a value.
        assertTrue(messages("Growthbeat").contains("GrowthPush app (development): registered, token " + token));
    }

    @Test
    public void eventsAndTagsReachThePushService() {
        GrowthPush.trackEvent("level");
        GrowthPush.trackEvent("buy", "120");
        GrowthPush.setTag("vip");
        GrowthPush.setTag("rank", "3");
        GrowthPush.setDeviceTags();
        // Entries 1 to 4 follow the initialization line. Cutting up to ": " turns "GrowthPush app
        // (development): event level sent" into "event level sent". setDeviceTags is expected to
        // log nothing, hence the total of 5.
        assertEquals(List.of("event level sent", "event buy (120) sent", "tag vip sent", "tag rank=3 sent"),
                messages("Growthbeat").subList(1, 5).stream().map(m -> m.substring(m.indexOf(": ") + 2)).toList());
        assertEquals(5, messages("Growthbeat").size());
    }

    @Test
    public void pushShowsOneNotificationWithTheMessage() {
        // A push without a message posts nothing.
        push();
        assertEquals(0, notifications.size());

        // "First" and "Hello" are posted under the same tag and id. The count after both is
        // therefore 1, because the second replaces the first.
        push("message", "First");
        // The sound branch: from API 26 the channel rules sound, and NotificationCompat drops the defaults.
        shadowOf(app).grantPermissions(Manifest.permission.VIBRATE);
        push("message", "Hello", "sound", "true");
        assertEquals(1, notifications.size());
        // The tag is "GrowthPush" plus the package name, and the id is 1 for every push.
        Notification notification = notifications.getNotification("GrowthPush" + app.getPackageName(), 1);
        // Title and ticker are the app's name, not text from the push. The message fills both the
        // plain text and the big-text style.
        assertEquals("Tower", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Tower", notification.tickerText.toString());
        assertEquals("Hello", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Hello", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // The app has no notification drawable, so the small icon is its own icon.
        assertEquals(R.drawable.icon, notification.getSmallIcon().getResId());
        assertNotNull(notification.getLargeIcon());
        assertEquals("ish_push_channel", notification.getChannelId());
    }

    @Test
    public void tappingTheNotificationOpensTheGame() throws Exception {
        // showDialog is sent as true, yet the started intent is expected to carry false.
        push("message", "Hello", "showDialog", "true");
        // send() plays the user's tap. Robolectric records the activity start instead of running
        // it.
        notifications.getNotification("GrowthPush" + app.getPackageName(), 1).contentIntent.send();
        Intent alert = shadowOf(app).getNextStartedActivity();
        assertEquals(AlertActivity.class.getName(), alert.getComponent().getClassName());
        assertEquals(false, alert.getExtras().get("showDialog"));

        // Building AlertActivity runs the stub's onCreate, which hands the intent to the handler's
        // callback and finishes. That callback is expected to start TowerActivity next.
        assertTrue(Robolectric.buildActivity(AlertActivity.class, alert).create().get().isFinishing());
        Intent game = shadowOf(app).getNextStartedActivity();
        assertEquals(TowerActivity.class.getName(), game.getComponent().getClassName());
        // The flags must be exactly FLAG_ACTIVITY_SINGLE_TOP, so any extra flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, game.getFlags());
    }
}
