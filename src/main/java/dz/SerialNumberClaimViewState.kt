package dz

/** Part F (serial-number claim): the claim's state, under the name its screen imports. */
typealias SerialNumberClaimViewState = model.SerialNumberClaimState
