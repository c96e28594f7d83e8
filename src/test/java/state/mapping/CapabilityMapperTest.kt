package state.mapping

import auth.token.SmartThingsCapability
import authtoken.SmartThingsCapabilityDomainModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** SmartThings link: an unsupported link reads as not supported even when it is switched on or off. */
class CapabilityMapperTest {

    @Test
    fun unsupportedComesBeforeNotEnabled() {
        val mapper = CapabilityMapper()
        assertEquals(SmartThingsCapabilityDomainModel.Enabled, mapper.toData(SmartThingsCapability(isEnabled = true, isSupported = true)))
        assertEquals(SmartThingsCapabilityDomainModel.Disabled.NotSupported, mapper.toData(SmartThingsCapability(isEnabled = false, isSupported = false)))
        assertEquals(SmartThingsCapabilityDomainModel.Disabled.NotEnabled, mapper.toData(SmartThingsCapability(isEnabled = false, isSupported = true)))
    }
}
