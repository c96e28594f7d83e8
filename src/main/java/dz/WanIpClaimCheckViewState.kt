package dz

/** Part F (WAN-IP check): the check's state, under the name its screen imports. */
typealias WanIpClaimCheckViewState = model.WanIpClaimCheckState
