/*
 * Writes messages to the Android log through one shared instance and drops them when logging is
 * off or the set level is above the message's level. With the defaults (enabled, Log.INFO), info,
 * warn and error messages all get through. Info and error messages are cut into pieces of 1000
 * characters, each logged separately. The setters return the instance so calls can be chained.
 */
package ir.tapsell.tracker;

import android.util.Log;

/**
 * Level thresholds: info needs level Log.INFO or lower, warn Log.WARN or lower, error Log.ERROR or
 * lower.
 */
class TrackerLog {
    protected static TrackerLog instance = new TrackerLog();
    private transient boolean enabled = true;
    private transient int level = Log.INFO;

    private TrackerLog() {
    }

    static TrackerLog getInstance() {
        return instance;
    }

    int logError(String tag, String message) {
        if (!enabled || level > Log.ERROR) return 0;

        // i runs from 0 to length/1000: a 2500-character message logs 0-1000, 1000-2000 and
        // 2000-2500, while at exactly 2000 characters the third pass logs an empty piece. message
        // must not be null.
        for (int i = 0; i <= message.length() / 1000; i++) {
            Log.e(tag, message.substring(i * 1000, ((i + 1) * 1000 > message.length()) ? message.length() : ((i + 1) * 1000)));
        }

        return 1;
    }

    int logErrorWithThrowable(String tag, String message, Throwable error) {
        if (!enabled || level > Log.ERROR) return 0;
        return Log.e(tag, message, error);
    }

    TrackerLog setLevel(int level) {
        this.level = level;

        return TrackerLog.instance;
    }

    TrackerLog setEnabled(boolean logEnabled) {
        enabled = logEnabled;

        return TrackerLog.instance;
    }

    int logInfo(String tag, String message) {
        if (!enabled || level > Log.INFO) return 0;

        for (int i = 0; i <= message.length() / 1000; i++) {
            Log.i(tag, message.substring(i * 1000, ((i + 1) * 1000 > message.length()) ? message.length() : ((i + 1) * 1000)));
        }
        return 1;
    }

    int logWarn(String tag, String message) {
        if (!enabled || level > Log.WARN) return 0;

        return Log.w(tag, message);
    }
}
