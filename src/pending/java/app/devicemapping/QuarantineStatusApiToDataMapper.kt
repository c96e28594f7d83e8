/*
 * Maps a QuarantineApiModel to one of three quarantine states, with the isQuarantined flag taking
 * precedence over any end time.
 */
package app.devicemapping

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.device.model.QuarantineStatusDataModel
import com.galdenix.wifi.data.quarantine.model.QuarantineApiModel
import datetime.LocalDateTimeToLongMapper

class QuarantineStatusApiToDataMapper(
    private val localDateTimeToLongMapper: LocalDateTimeToLongMapper
) : ApiToDataMapper<QuarantineApiModel, QuarantineStatusDataModel>() {
    override fun map(input: QuarantineApiModel): QuarantineStatusDataModel =
        if (input.isQuarantined) {
            QuarantineStatusDataModel.Quarantined
        } else {
            // When not quarantined, a present quarantinedUntil becomes QuarantinedUntil with its
            // endTime converted by LocalDateTimeToLongMapper, and a null one gives Unquarantined;
            // isQuarantined true with an end time still yields plain Quarantined.
            input.quarantinedUntil?.let {
                QuarantineStatusDataModel.QuarantinedUntil(
                    endTime = localDateTimeToLongMapper.map(it)
                )
            } ?: QuarantineStatusDataModel.Unquarantined
        }
}
