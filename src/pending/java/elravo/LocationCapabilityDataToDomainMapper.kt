/*
 * Builds the domain view of a location's capability, gated on whether the partner supports
 * multiple passwords. The capability and the partner flag travel together in MapperInput. When the
 * flag is false the result is always Unsupported; otherwise the whole capability goes to the
 * injected capability mapper.
 */
package elravo

import com.galdenix.common.data.location.capabilities.model.LocationCapabilityDataModel
import com.galdenix.common.data.location.capabilities.model.LocationCapabilityUnsupportedReasonDataModel
import domainmapper.DomainMapper
import com.galdenix.wifi.domain.location.model.LocationCapabilityDomainModel
import locationcapability.LocationCapabilityDataMapper
import locationcapability.LocationCapabilityTypeDataMapper
import locationcapability.LocationCapabilityUnsupportedReasonDataMapper

class LocationCapabilityDataToDomainMapper(
    private val locationCapabilityDataToDomainMapper: LocationCapabilityDataMapper,
    private val locationCapabilityUnsupportedReasonDataToDomainMapper: LocationCapabilityUnsupportedReasonDataMapper,
    private val locationCapabilityTypeDataToDomainMapper: LocationCapabilityTypeDataMapper
) : DomainMapper<LocationCapabilityDataToDomainMapper.MapperInput, LocationCapabilityDomainModel>() {

    override fun mapInternal(value: MapperInput): LocationCapabilityDomainModel {
        // Without multi-password support the capability's own state is ignored. The reason is
        // fixed to Other("Upsell mode") and only its type() is kept, each passed through its own
        // injected mapper.
        return if (!value.isMultiPasswordCapableForPartner) {
            LocationCapabilityDomainModel.Unsupported(
                primaryReason = locationCapabilityUnsupportedReasonDataToDomainMapper.map(
                    LocationCapabilityUnsupportedReasonDataModel.Other("Upsell mode")
                ),
                locationCapabilityType = locationCapabilityTypeDataToDomainMapper.map(value.locationCapability.type())
            )
        } else {
            locationCapabilityDataToDomainMapper.map(value.locationCapability)
        }
    }

    data class MapperInput(
        val locationCapability: LocationCapabilityDataModel,
        val isMultiPasswordCapableForPartner: Boolean
    )
}
