package dz

/** The check's state, under the name its screen imports. */
typealias WanIpClaimCheckViewState = model.WanIpClaimCheckState
