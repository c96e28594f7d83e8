/*
 * Produces a last-seen label from a quarantine state. For a loaded state, it takes the newest
 * creation timestamp among the items, formats it as a default date-time through the time-stamp
 * provider, and passes the result through the legacy mapper. Any other state yields an empty
 * string.
 */
package app.lastseen.mapping

import app.quarantine.QuarantineState
import com.galdenix.common.presentation.time.TimeStampProvider
import mapper.FeedbackItemMapper
import timestamp.LegacyTimeStampPresentationToUiMapper

class LastSeenTimeMapper(
    private val timeStampProvider: TimeStampProvider,
    private val legacyTimeStampPresentationToUiMapper: LegacyTimeStampPresentationToUiMapper,
) : FeedbackItemMapper<QuarantineState, String>() {

    override fun transform(input: QuarantineState): String {
        return when (input) {
            is QuarantineState.Loaded -> {
                // An empty item list gives null here, so no formatting runs.
                val maxTimestamp = input.items.map { it.createdAt }.maxOrNull()?.let { timestamp ->
                    legacyTimeStampPresentationToUiMapper.map(
                        timeStampProvider.format(
                            template = TimeStampProvider.Template.DateTime.Default,
                            timeStampMillis = timestamp,
                        ),
                    )
                }

                // Turns the null from an empty list into an empty string.
                maxTimestamp.orEmpty()
            }

            else -> {
                ""
            }
        }
    }
}
