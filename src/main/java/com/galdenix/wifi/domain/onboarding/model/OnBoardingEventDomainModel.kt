/*
 * Holds the outcome of one onboarding step: a fixed set of result states, plus two mutable,
 * nullable fields that can be set after construction.
 */
package com.galdenix.wifi.domain.onboarding.model

import com.galdenix.wifi.domain.home.model.HomeFacadeDomainModel

data class OnBoardingEventDomainModel(
    var detectedNode: String?,
    var homeFacadeDomainModel: HomeFacadeDomainModel?,
    val state: State
) {
    /**
     * Sealed, so a when over it is exhaustive; only NodeAlreadyClaimed and UnknownError carry
     * data.
     */
    sealed class State {
        object Success : State()
        object ConnectionError : State()
        object BluetoothError : State()
        object MembershipRequired : State()
        object MaxPodsClaimed : State()
        data class NodeAlreadyClaimed(val id: String) : State()
        data class UnknownError(val throwable: Throwable) : State()
    }
}
