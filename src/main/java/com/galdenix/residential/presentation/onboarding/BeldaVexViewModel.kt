package com.galdenix.residential.presentation.onboarding

import a00.BeldaVexDestination
import f70.GetIsGatewayClaimingEnabledUseCase
import gj.UseCaseExecutor
import jy.BaseViewModel
import androidx.navigation.ActionOnlyNavDirections
import com.zenlafen.plume.iguana.R
import ky.BusinessUnitSelectNavigation
import session.AccountSession
import v70.OnboardingSerialNumberQrEnabledUseCase
import xz.BeldaVexState
import yw.SignOutUseCase

class BeldaVexViewModel(
    private val getIsGatewayClaimingEnabledUseCase: GetIsGatewayClaimingEnabledUseCase,
    private val onboardingSerialNumberQrEnabledUseCase: OnboardingSerialNumberQrEnabledUseCase,
    private val signOutUseCase: SignOutUseCase,
    private val useCaseExecutor: UseCaseExecutor,
    private val accountSession: AccountSession,
) : BaseViewModel<BeldaVexState, BusinessUnitSelectNavigation>(
) {

    override fun createInitialState() = BeldaVexState()

    fun onBackPressed() = navigateBack()

    /**
     * A user whose network is set up (it has hubs) adds pods and may go back;
     * a user setting up a new network may sign out instead.
     */
    fun onViewReady() {
        val hasNetwork = accountSession.hasHubs
        updateState { it.copy(isBackButtonVisible = hasNetwork, isSignOutVisible = !hasNetwork) }
        observeFeatureFlags()
    }

    fun onBackClicked() = navigateBack()

    /**
     * The other ways of setting up start with the advanced set-up: the residential graph, whose
     * first screen it is (a screen inside an included graph is not reached by its own id).
     */
    fun onSetupOptionsClicked() = navigate(ActionOnlyNavDirections(R.id.nav_residential))

    fun onSignOutClicked() {
        // Goes back only after sign-out succeeds. On failure the screen stays put.
        useCaseExecutor.execute(
            useCase = signOutUseCase,
            onSuccess = { navigateBack() }
        )
    }

    fun onContinueClicked() = navigate(BeldaVexDestination)

    /**
     * Starts two independent use cases. Neither waits for the other, so their results may update
     * state in either order.
     */
    fun observeFeatureFlags() {
        observeGatewayClaimingEnabled()
        observeSerialNumberQrEnabled()
    }

    fun observeGatewayClaimingEnabled() {
        useCaseExecutor.execute(
            useCase = getIsGatewayClaimingEnabledUseCase,
            onSuccess = { isGatewayClaimingEnabled ->
                updateState { state ->
                    // Both flags come from the same value, so they are always opposite. Update
                    // them together to keep them consistent.
                    state.copy(
                        gatewayClaimingDisabled = !isGatewayClaimingEnabled,
                        gatewayClaimingEnabled = isGatewayClaimingEnabled
                    )
                }
            }
        )
    }

    fun observeSerialNumberQrEnabled() {
        useCaseExecutor.execute(
            useCase = onboardingSerialNumberQrEnabledUseCase,
            onSuccess = { isQrEnabled ->
                updateState { it.copy(serialNumberQrEnabled = isQrEnabled) }
            }
        )
    }

}
