package dz

/** The claim's state, under the name its screen imports. */
typealias SerialNumberClaimViewState = model.SerialNumberClaimState
