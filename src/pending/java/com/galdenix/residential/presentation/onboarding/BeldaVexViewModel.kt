package com.galdenix.residential.presentation.onboarding

import a00.BeldaVexDestination
import f70.GetIsGatewayClaimingEnabledUseCase
import gj.UseCaseExecutor
import jy.BaseViewModel
import ky.BusinessUnitSelectNavigation
import v70.OnboardingSerialNumberQrEnabledUseCase
import xz.BeldaVexState
import yw.SignOutUseCase

class BeldaVexViewModel(
    private val getIsGatewayClaimingEnabledUseCase: GetIsGatewayClaimingEnabledUseCase,
    private val onboardingSerialNumberQrEnabledUseCase: OnboardingSerialNumberQrEnabledUseCase,
    private val signOutUseCase: SignOutUseCase,
    private val useCaseExecutor: UseCaseExecutor
) : BaseViewModel<BeldaVexState, BusinessUnitSelectNavigation>(
) {

    override fun createInitialState() = BeldaVexState()

    fun onBackPressed() = goBack()

    fun onSignOutClicked() {
        // Goes back only after sign-out succeeds. On failure the screen stays put.
        useCaseExecutor.execute(
            useCase = signOutUseCase,
            onSuccess = { goBack() }
        )
    }

    fun onContinueClicked() = navigateTo(BeldaVexDestination)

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
                updateState {
                    // Both flags come from the same value, so they are always opposite. Update
                    // them together to keep them consistent.
                    copy(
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
                updateState { copy(serialNumberQrEnabled = isQrEnabled) }
            }
        )
    }

}
