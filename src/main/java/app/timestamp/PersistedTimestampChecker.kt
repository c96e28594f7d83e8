/*
 * Accepts a timestamp only when a non-empty timestamp-check value is persisted, the timestamp is
 * positive, and it is no later than 30 seconds past the current clock.
 */
package app.timestamp

import persistence.PersistenceKey
import persistence.PrimitivePersistenceAccessor
import clock.CurrentTimeProvider
import validation.TimestampValidator

class PersistedTimestampChecker(
    private val primitivePersistenceAccessor: PrimitivePersistenceAccessor,
    private val currentTimeProvider: CurrentTimeProvider
) : TimestampValidator {
    /**
     * For example, with the clock at 1000000 ms, 1030000 passes and 1030001 fails.
     */
    override fun isValid(timestamp: Long): Boolean =
        with(primitivePersistenceAccessor.getString(PersistenceKey.TIMESTAMP_CHECK)) {
            // Timestamps may lie at most 30 seconds ahead of the current time.
            !isNullOrEmpty() && timestamp > 0L && timestamp <= currentTimeProvider.currentTimeMillis() + 30000L
        }
}
