/*
 * Copies the fixed IP form's five address fields one for one into the screen's model, renaming
 * only the static IP to ip.
 */
package mapper

import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.model.VlanFixedIpUiModel
import fixedipform.FixedIpForm

/** The VLAN fixed IP as the screen shows it. */
class VlanFixedIpPresentationToUiMapper {

    operator fun invoke(input: FixedIpForm): VlanFixedIpUiModel = VlanFixedIpUiModel(
        ip = input.staticIp,
        subnet = input.subnet,
        gateway = input.gateway,
        primaryDns = input.primaryDns,
        secondaryDns = input.secondaryDns,
    )
}
