/*
 * Checks TrackerLog's gating and chunking against the messages Robolectric's ShadowLog records per
 * tag. The level set with setLevel and the enabled switch both decide whether info, warn, error
 * and error-with-throwable reach the log, and long info and error texts are split into pieces of
 * at most 1000 characters.
 */
package ir.tapsell.tracker;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TrackerLogTest {

    /** T2: the level and the switch gate info, warn and error; long info and error texts go out in 1000-character pieces. */
    @Test
    public void levelsGateOutputAndLongTextsAreChunked() {
        TrackerLog log = TrackerLog.getInstance().setEnabled(true);
        // The levels 4 to 7 match android.util.Log's INFO, WARN, ERROR and ASSERT, and each level
        // gets its own tag so its output can be checked separately.
        for (int level = 4; level <= 7; level++) {
            log.setLevel(level);
            log.logInfo("L" + level, "i");
            log.logWarn("L" + level, "w");
            log.logError("L" + level, "e");
            log.logErrorWithThrowable("L" + level, "t", new IllegalStateException());
        }
        // At level 4 all four calls log. Each step up drops one more kind, and at level 7 none
        // log. The throwable variant counts as an error, so "t" lasts as long as "e".
        assertEquals("iwet", messages("L4"));
        assertEquals("wet", messages("L5"));
        assertEquals("et", messages("L6"));
        assertEquals("", messages("L7"));
        // Under L6 the entries are "e" then "t", so index 1 is the throwable variant, and it keeps
        // the exception it was given.
        assertEquals(IllegalStateException.class, ShadowLog.getLogsForTag("L6").get(1).throwable.getClass());

        log.setLevel(4).setEnabled(false);
        // With the switch off, each call logs nothing and returns 0, so the sum is 0.
        assertEquals(0, log.logError("off", "e") + log.logInfo("off", "i") + log.logWarn("off", "w"));
        assertEquals("", messages("off"));

        log.setEnabled(true);
        // 1000 + 1000 + 500 = 2500 characters, with a different letter in each piece, so the
        // pieces' order and boundaries are visible in the joined output.
        String text = "a".repeat(1000) + "b".repeat(1000) + "c".repeat(500);
        // One call returns 1 even though it writes three log entries.
        assertEquals(1, log.logInfo("info", text));
        assertEquals(1, log.logError("error", text));
        for (String tag : new String[]{"info", "error"}) {
            assertEquals(text, messages(tag));
            assertEquals("[1000, 1000, 500]", ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg.length()).collect(Collectors.toList()).toString());
        }
        // The last error piece is still logged at ERROR, so every piece keeps the call's level.
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("error").get(2).type);
    }

    private static String messages(String tag) {
        // Joins every message logged under the tag in order, giving an empty string when nothing
        // was logged.
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.joining());
    }
}
