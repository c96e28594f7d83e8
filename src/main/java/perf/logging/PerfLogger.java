/*
 * Lazily created singleton that writes debug, info, warning and error lines to the Android log
 * under one tag. getInstance uses double-checked locking, and the constructor shares one
 * LoggerHolder using a lock on that holder's class.
 */
package perf.logging;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {

    private static final String TAG = "FirebasePerformance";
    /**
     * Volatile so that a thread reading a non-null reference also sees a fully constructed logger.
     */
    public static volatile PerfLogger instance;

    public final LoggerHolder logger;
    /**
     * Starts false, so every logging method is a no-op until a caller sets it; the check comes
     * first, so a disabled call also skips the String.format work.
     */
    public boolean debugEnabled = false;

    public PerfLogger() {
        // Perform the lazy initialization of LoggerHolder. Reuses the static one if available.
        LoggerHolder holder;
        synchronized (LoggerHolder.class) {
            if (LoggerHolder.instance == null) {
                LoggerHolder.instance = new LoggerHolder();
            }
            holder = LoggerHolder.instance;
        }
        logger = holder;
    }

    // Public method to get the singleton instance.
    public static PerfLogger getInstance() {
        // Reading the field once into a local keeps the common path lock-free; the second check
        // inside the lock stops two racing threads from each building a logger.
        PerfLogger result = instance;
        if (result == null) {
            synchronized(PerfLogger.class) {
                result = instance;
                if (result == null) {
                    instance = result = new PerfLogger();
                }
            }

        }
        return result;
    }

    public final void debug(String message) {
        if (debugEnabled) {
            Log.d(TAG, message);
        }
    }

    public final void debugFormat(String format, Object... args) {
        if (debugEnabled) {
            // Locale.ENGLISH keeps number formatting the same whatever the device locale is.
            Log.d(TAG, String.format(Locale.ENGLISH, format, args));
        }
    }

    public final void infoFormat(String format, Object... args) {
        if (debugEnabled) {
            Log.i(TAG, String.format(Locale.ENGLISH, format, args));
        }
    }

    public final void warn(String message) {
        if (debugEnabled) {
            Log.w(TAG, message);
        }
    }

    public final void warnFormat(String format, Object... args) {
        if (debugEnabled) {
            Log.w(TAG, String.format(Locale.ENGLISH, format, args));
        }
    }

    public final void errorFormat(String format, Object... args) {
        if (debugEnabled) {
            Log.e(TAG, String.format(Locale.ENGLISH, format, args));
        }
    }
}
