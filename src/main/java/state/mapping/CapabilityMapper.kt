/*
 * Maps a capability's enabled and supported flags onto the domain states Enabled, NotSupported or
 * NotEnabled through BaseMapperDecoder's mapValue hook.
 */
package state.mapping

import app.data.serialization.BaseMapperDecoder
import auth.token.SmartThingsCapability
import authtoken.SmartThingsCapabilityDomainModel

class CapabilityMapper : BaseMapperDecoder<Any, SmartThingsCapabilityDomainModel>() {
    override fun mapValue(input: Any): SmartThingsCapabilityDomainModel {
        // Any input that is not a SmartThingsCapability throws ClassCastException here.
        val capability = input as SmartThingsCapability
        return when {
            capability.isEnabled && capability.isSupported -> SmartThingsCapabilityDomainModel.Enabled
            // This case is tested before the enabled flag, so a capability that is both
            // unsupported and disabled maps to NotSupported.
            !capability.isSupported -> SmartThingsCapabilityDomainModel.Disabled.NotSupported
            !capability.isEnabled -> SmartThingsCapabilityDomainModel.Disabled.NotEnabled
            else -> error("No SmartThingsCapabilityDomainModel for $capability")
        }
    }
}
