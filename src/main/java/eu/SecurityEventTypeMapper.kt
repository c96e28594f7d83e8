package eu

import com.zenlafen.plume.domain.entity.security.HostAddress
import sv.HostAddressDomainModel

/** A host address's security event type as the domain names it: the type of the same name. */
class SecurityEventTypeMapper {
    fun map(type: HostAddress.SecurityEventType): HostAddressDomainModel.SecurityEventTypeDomainModel =
        HostAddressDomainModel.SecurityEventTypeDomainModel.valueOf(type.name)
}
