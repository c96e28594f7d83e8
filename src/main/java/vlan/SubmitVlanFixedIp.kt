package vlan

import fixedipform.FixedIpForm
import presentation.DialogCommand

/** The VLAN fixed IP the user saved, to hand back to the screen that asked for it. */
data class SubmitVlanFixedIp(val fixedIpConfiguration: FixedIpForm) : DialogCommand()
