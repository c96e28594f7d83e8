package app.lte.mapper

import datamodel.LteSpeedCheckStateData
import datamodel.UsageEntry
import mapping.SimpleMapper

/**
 * Maps [MapperInput] to a [LteSpeedCheckStateData].
 */
internal class LteSpeedCheckMapper : SimpleMapper<LteSpeedCheckMapper.MapperInput, LteSpeedCheckStateData>() {

    override fun mapValue(input: MapperInput): LteSpeedCheckStateData {
        with(input) {
            val endTimeMills = latestSpeedResult.endTime.value

            // A start time of 0 means no check was recorded, so it always gives Unavailable.
            // Otherwise a start at or after the latest result's end counts as a check still
            // running.
            val isSpeedCheckInProgressOrLastTestStartTimeIsIncorrect =
                endTimeMills <= lastSpeedCheckStartAt && lastSpeedCheckStartAt != 0L

            return if (isSpeedCheckInProgressOrLastTestStartTimeIsIncorrect) {
                // Example: start 1_000_000, now 1_060_000 gives 60_000, which reports
                // Measured(60_000). A current time of 1_200_000 gives 200_000 and NotStarted, and
                // so does a negative duration.
                val speedCheckDuration = currentTimeInMilliseconds - lastSpeedCheckStartAt

                // A running check is only reported while it stays within the timeout window
                if (speedCheckDuration in 0L..125_000L) {
                    LteSpeedCheckStateData.Measured(speedCheckDuration)
                } else {
                    LteSpeedCheckStateData.NotStarted
                }
            } else {
                // The latest result ended after the last start, so the last check has already
                // completed.
                LteSpeedCheckStateData.Unavailable
            }
        }
    }

    /**
     * Class that wraps data for [LteSpeedCheckStateData] creation.
     *
     * @property lastSpeedCheckStartAt some epoch time in mills
     * @property currentTimeInMilliseconds some epoch time in mills
     * @property latestSpeedResult speed result
     */
    data class MapperInput(
        val lastSpeedCheckStartAt: Long,
        val currentTimeInMilliseconds: Long,
        val latestSpeedResult: UsageEntry
    )
}
