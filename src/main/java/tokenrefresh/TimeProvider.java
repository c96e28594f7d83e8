/*
 * Abstracts where the current time comes from, as a long. The nested SystemTimeProvider reports it
 * in epoch milliseconds, converted from the timestamp that StackTraceDeduplicator.currentTimestamp
 * returns; callers can swap in another implementation.
 */
package tokenrefresh;

import usecase.factory.StackTraceDeduplicator;

public interface TimeProvider {
    long getCurrentTime();

    final class SystemTimeProvider implements TimeProvider {

        public static final SystemTimeProvider instance = new SystemTimeProvider();

        public SystemTimeProvider() {
        }

        @Override
        public final long getCurrentTime() {
            return StackTraceDeduplicator.currentTimestamp().toEpochMilli();
        }
    }
}
