/*
 * Converts one IP address domain model into its matching presentation variant, choosing the
 * variant by the input's runtime subtype. Security event entries have their event type converted
 * through the injected event type mapper. Device entries copy their fields across unchanged.
 */
package app.security.mapping

import domain.DeviceIpAddressDomainModel
import domain.IpAddressDomainModel
import domain.SecurityEventIpAddressDomainModel
import eventtype.SecurityEventTypeDomainToPresentationMapper
import model.IpAddressPresentationModel
import presentation.InternetServicePresentationMapper

class IpAddressDomainToPresentationMapper(
    private val securityEventTypeDomainToPresentationMapper: SecurityEventTypeDomainToPresentationMapper
) :
    InternetServicePresentationMapper<IpAddressDomainModel, IpAddressPresentationModel>() {

    /**
     * The subtypes are checked in the written order, and the first match decides the variant. Any
     * IpAddressDomainModel subtype without a branch reaches else and throws
     * IllegalArgumentException, so a new domain subtype needs its own branch here.
     */
    override fun map(input: IpAddressDomainModel): IpAddressPresentationModel =
        when (input) {
            is SecurityEventIpAddressDomainModel -> {
                IpAddressPresentationModel.SecurityEvent(
                    source = input.source,
                    eventType = securityEventTypeDomainToPresentationMapper.toPresentation(input.eventType),
                    isManageable = input.isManageable,
                    manageMessage = input.manageMessage
                )
            }

            is DeviceIpAddressDomainModel.WithPolicy -> {
                IpAddressPresentationModel.Device.WithPolicy(
                    source = input.source,
                    securityPolicy = input.securityPolicy,
                    hasInternetAccessState = input.hasInternetAccessState
                )
            }

            is DeviceIpAddressDomainModel.WithDeviceType -> {
                IpAddressPresentationModel.Device.WithDeviceType(
                    source = input.source,
                    deviceType = input.deviceType
                )
            }

            else -> throw IllegalArgumentException("Unsupported IpAddress type")
        }
}
