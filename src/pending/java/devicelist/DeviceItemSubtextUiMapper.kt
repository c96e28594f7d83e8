/*
 * Converts a device item's subtext presentation state into its UI model, turning raw timestamps
 * into display strings through the two injected formatters. LastSeen and ConnectedAt go through
 * the snake-timestamp formatter and EndsAt through the ends-at formatter. Connecting, Hidden and
 * NotAvailable carry no time and map straight across.
 */
package devicelist

import com.galdenix.time.ui.mapper.TimestampToSnakeTimestampUiMapper
import mapper.FeedbackItemMapper
import subtextpresentation.DeviceItemSubtextPresentationModel
import subtextui.DeviceItemSubtextUiModel
import timeformat.TimestampToEndsAtDateTimestampUiMapper

class DeviceItemSubtextUiMapper(
    private val timestampToSnakeTimestampUiMapper: TimestampToSnakeTimestampUiMapper,
    private val timestampToEndsAtDateTimestampUiMapper: TimestampToEndsAtDateTimestampUiMapper
) : FeedbackItemMapper<DeviceItemSubtextPresentationModel, DeviceItemSubtextUiModel>() {

    /**
     * ConnectedAt keeps the raw timestamp beside its formatted text, so the UI can still use the
     * original value, while LastSeen and EndsAt keep only the text.
     */
    override fun map(input: DeviceItemSubtextPresentationModel): DeviceItemSubtextUiModel {
        return when (input) {
            is DeviceItemSubtextPresentationModel.LastSeen -> DeviceItemSubtextUiModel.LastSeen(
                timestampToSnakeTimestampUiMapper.format(input.timestamp)
            )
            is DeviceItemSubtextPresentationModel.ConnectedAt -> DeviceItemSubtextUiModel.ConnectedAt(
                timestampToSnakeTimestampUiMapper.format(input.timestamp),
                input.timestamp
            )
            DeviceItemSubtextPresentationModel.Connecting -> DeviceItemSubtextUiModel.Connecting
            is DeviceItemSubtextPresentationModel.EndsAt -> DeviceItemSubtextUiModel.EndsAt(
                endsAt = timestampToEndsAtDateTimestampUiMapper.format(input.timestamp)
            )
            DeviceItemSubtextPresentationModel.Hidden -> DeviceItemSubtextUiModel.Hidden
            DeviceItemSubtextPresentationModel.NotAvailable -> DeviceItemSubtextUiModel.NotAvailable
        }
    }
}
