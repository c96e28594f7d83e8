package app.onboarding.mapper

import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.model.VlanFixedIpUiModel
import fixedipform.FixedIpForm

/** The VLAN fixed IP the screen holds, as the fixed-IP form. */
class VlanFixedIpUiToPresentationMapper {

    operator fun invoke(input: VlanFixedIpUiModel): FixedIpForm = FixedIpForm(
        staticIp = input.ip,
        subnet = input.subnet,
        gateway = input.gateway,
        primaryDns = input.primaryDns,
        secondaryDns = input.secondaryDns,
    )
}
