/*
 * Static slot that PerfLogger fills lazily while locking on this class.
 */
package perf.logging;

public class LoggerHolder {
    public static LoggerHolder instance;
}
