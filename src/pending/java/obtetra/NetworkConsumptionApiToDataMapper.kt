/*
 * Converts the network-wide consumption API model to a data model: NoResults when both speeds are
 * missing, otherwise Results with any missing speed set to 0.
 */
package obtetra

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.obtetra.model.NetworkConsumptionDataModel
import extensions.orZero
import com.galdenix.wifi.data.obtetra.model.NetworkConsumptionApiModel

class NetworkConsumptionApiToDataMapper : ApiToDataMapper<NetworkConsumptionApiModel, NetworkConsumptionDataModel>() {

    override fun mapInternal(value: NetworkConsumptionApiModel) =
        if (value.downloadSpeedKbps == null && value.uploadSpeedKbps == null) {
            NetworkConsumptionDataModel.NoResults
        } else {
            // Example: download 512 with upload null gives Results(512, 0). Both values are
            // converted to Long.
            NetworkConsumptionDataModel.Results(
                downloadSpeedKbps = value.downloadSpeedKbps.orZero().toLong(),
                uploadSpeedKbps = value.uploadSpeedKbps.orZero().toLong()
            )
        }
}
