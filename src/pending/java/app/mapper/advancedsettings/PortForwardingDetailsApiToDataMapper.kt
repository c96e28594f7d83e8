/*
 * Converts a PortForwardingDetailsApiModel into PortForwardingDetailsData, replacing null text
 * fields and a null rule list with empty values and mapping each rule through
 * PortForwardingDetailsApiToDataModelMapper.
 */
package app.mapper.advancedsettings

import advancedsettingsdata.PortForwardingDetailsData
import com.galdenix.common.data.advancedsettings.model.PortForwardingDetailsApiModel
import javax.inject.Inject

class PortForwardingDetailsApiToDataMapper @Inject constructor(
    private val portForwardingDetailsApiToDataModelMapper: PortForwardingDetailsApiToDataModelMapper
) : android.support.v4.media.ApiToDataMapper<PortForwardingDetailsApiModel, PortForwardingDetailsData>() {

    /**
     * A missing rule list becomes emptyList, and a present list keeps its order, so three API
     * rules give three data rules in the same sequence.
     */
    override fun mapInternal(input: PortForwardingDetailsApiModel): PortForwardingDetailsData {
        return PortForwardingDetailsData(
            portForwardingDetails = input.portForwardingDetails.orEmpty(),
            expirationDate = input.expirationDate.orEmpty(),
            yielded = input.yielded.orEmpty(),
            portForwardingRules = input.portForwardingRules?.map {
                portForwardingDetailsApiToDataModelMapper.toData(it)
            } ?: emptyList()
        )
    }
}
