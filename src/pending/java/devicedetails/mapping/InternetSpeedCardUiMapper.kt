/*
 * Turns an internet-speed presentation model into the card's UI model. Only a result needs
 * formatting. Its two speeds become one localized string. Its timestamp is formatted by the
 * provider, passed through the legacy mapper and joined with the node name into a second string.
 * The no-result and unavailable cases map straight to their UI counterparts.
 */
package devicedetails.mapping

import android.content.res.Resources
import com.galdenix.common.presentation.time.TimeStampProvider
import com.zenlafen.plume.iguana.R
import internetspeed.InternetSpeedPresentationModel
import mapper.FeedbackItemMapper
import speedcard.InternetSpeedCardUiModel
import timestamp.LegacyTimeStampPresentationToUiMapper

class InternetSpeedCardUiMapper(
    private val timestampProvider: TimeStampProvider,
    private val is24HourClock: Boolean,
    private val resources: Resources,
    private val legacyTimeStampPresentationToUiMapper: LegacyTimeStampPresentationToUiMapper
) : FeedbackItemMapper<InternetSpeedPresentationModel, InternetSpeedCardUiModel>() {

    override fun map(input: InternetSpeedPresentationModel): InternetSpeedCardUiModel {
        // There is no else branch, so adding a presentation subtype stops this from compiling
        // until that subtype gets its own case.
        return when (input) {
            is InternetSpeedPresentationModel.Result -> {
                // Format arguments are positional. Download must come before upload, and the
                // formatted date must come before the node name, to match the resource
                // placeholders.
                InternetSpeedCardUiModel.Result(
                    nodeName = input.nodeName,
                    downloadUploadSpeedText = resources.getString(
                        R.string.device_details_internet_speed_card_download_upload,
                        input.downloadSpeed,
                        input.uploadSpeed
                    ),
                    dateAndLocationText = resources.getString(
                        R.string.device_details_internet_speed_card_date_and_location,
                        legacyTimeStampPresentationToUiMapper.toUi(timestampProvider.provide(
                            TimeStampProvider.Template.Date.SPEED_CHECK,
                            input.timestamp,
                            is24HourClock
                        )),
                        input.nodeName
                    )
                )
            }
            is InternetSpeedPresentationModel.NoResult -> InternetSpeedCardUiModel.NoResult
            is InternetSpeedPresentationModel.Unavailable -> InternetSpeedCardUiModel.Unavailable
        }
    }
}
