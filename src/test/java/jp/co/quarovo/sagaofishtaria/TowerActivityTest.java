/*
 * Checks, through the log Robolectric captures, that the app starts its crash-report session at
 * launch and that TowerActivity's lifecycle events come out under tag "Tower" in order. The helper
 * messages turns one tag's log into plain message strings, and the other test classes import it
 * statically, so all of their assertions compare lists of strings.
 */
package jp.co.quarovo.sagaofishtaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TowerActivityTest {
    /**
     * Keeps only the message text of each entry, in the order logged, and drops level, time and
     * throwable.
     */
    public static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Expects exactly these two lines although no activity is built, so they must be logged when
     * Robolectric creates the application before the test. The lifecycle test relies on them being
     * entries 0 and 1.
     */
    @Test
    public void applicationStartsTheCrashReportSession() {
        assertEquals(List.of("session started for jp.co.quarovo.sagaofishtaria with key YOUR_SMARTBEAT_API_KEY",
                "logcat filter Tower:V *:W"), messages("SmartBeat"));
    }

    @Test
    public void lifecycleReachesTheLibraryInOrderAndBackKeepsTheActivity() {
        // drive includes onBackPressed. Expecting false means back did not finish the activity.
        assertFalse(TowerLauncher.drive().isFinishing());

        // 7 and -1 (Activity.RESULT_OK) are the request and result codes drive uses, and non-null
        // means the result intent arrived. Start and stop are expected to log nothing.
        assertEquals(List.of("CreateCallback", "ResumeCallback", "ActivityResultCallback 7 -1 non-null",
                "BackCallback", "PauseCallback", "DestroyCallback"), messages("Tower"));
        // subList(2, 4) skips the two session lines from application start. It throws
        // IndexOutOfBoundsException if fewer than four SmartBeat lines were logged.
        assertEquals(List.of("resume TowerActivity", "pause TowerActivity"), messages("SmartBeat").subList(2, 4));
    }
}
