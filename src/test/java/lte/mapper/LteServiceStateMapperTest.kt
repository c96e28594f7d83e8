/*
 * Checks how the LTE service state mapper combines the cloud's config state, the enablement state
 * and the service owner into the state shown. It also checks that the signal strength mapper
 * refuses a level above five.
 */
package lte.mapper

import com.galdenix.common.data.contract.mapper.DataMapperException
import com.galdenix.wifi.data.lte.remote.model.LteEnablementStateApiModel
import com.galdenix.wifi.data.lte.remote.model.LteEnablementStateApiModel.ServiceOwner
import com.galdenix.wifi.data.lte.remote.model.LteStateResponseApiModel
import com.galdenix.wifi.data.lte.remote.model.LteStateResponseApiModel.ConfigState
import domain.EnabledByCsp
import domain.EnablementState
import domain.LteState
import org.junit.Assert.assertEquals
import org.junit.Test
import remote.SignalStrengthInput

/** LTE backup: the cloud's owner, enablement and config give the state the app shows. */
class LteServiceStateMapperTest {

    /**
     * The owner passes through ServiceOwnerMapper first, so a null owner also reaches the state
     * mapper.
     */
    private fun state(config: ConfigState, enablement: EnablementState, owner: ServiceOwner?) =
        LteServiceStateMapper().toData(
            LteServiceStateMapper.MapperInput(
                lteState = LteStateResponseApiModel(config),
                enablementState = enablement,
                serviceOwner = ServiceOwnerMapper().toData(LteEnablementStateApiModel(owner)),
            )
        )

    @Test
    fun notEnabledComesBeforeAConfigSwitchedOffAndThatBeforeLocked() {
        // With no owner the result is Unknown even though config and enablement are both on.
        assertEquals(LteState.Result.Unknown, state(ConfigState.ENABLED, EnablementState.Enabled.Ready, null))
        // Enablement Disabled, with config off and a customer owner, gives NotApplicable.
        assertEquals(LteState.Result.NotApplicable, state(ConfigState.DISABLED, EnablementState.Disabled, ServiceOwner.CUSTOMER))
        // Config off wins over a Locked enablement when the owner is the CSP customer.
        assertEquals(LteState.Result.DisabledByCsp, state(ConfigState.DISABLED, EnablementState.Enabled.Locked, ServiceOwner.CSP_CUSTOMER))
        // With config on, a Locked enablement with a customer owner stays Locked.
        assertEquals(LteState.Result.Locked, state(ConfigState.ENABLED, EnablementState.Enabled.Locked, ServiceOwner.CUSTOMER))
        // EnabledByCsp is compared as an object of its own, not as a member of LteState.Result.
        assertEquals(EnabledByCsp, state(ConfigState.ENABLED, EnablementState.Enabled.Ready, ServiceOwner.CSP_CUSTOMER))
    }

    @Test(expected = DataMapperException::class)
    fun aSignalLevelAboveFiveIsRefused() {
        // Six is one above the highest level accepted.
        SignalStrengthMapper().toData(SignalStrengthInput(6))
    }
}
