/*
 * Holds home screen state that starts with no residential gateway, and on request runs a use case
 * that reports whether one exists, then saves that answer to the account session and the state.
 */
package com.zenlafen.plume.presentation.homescreen

import fj0.HomeScreenState
import executor.UseCaseExecutor
import javax.inject.Inject
import jy.BaseViewModel
import ky.BusinessUnitSelectNavigation
import s70.GetHasResidentialGatewayUseCase
import vh0.AccountSession

class HomeScreenViewModel @Inject constructor(
	private val useCaseExecutor: UseCaseExecutor,
	private val getHasResidentialGatewayUseCase: GetHasResidentialGatewayUseCase,
	private val appPrefs: AccountSession
) : BaseViewModel<HomeScreenState, BusinessUnitSelectNavigation>() {

	override fun createInitialState() = HomeScreenState(false)

	fun checkResidentialGateway() {
		// The session flag stores the inverse of the result, so a use case answer of true stores
		// false for the extender flag.
		useCaseExecutor.execute(getHasResidentialGatewayUseCase) { hasResidentialGateway ->
			appPrefs.setInternetGatewayIsAnExtender(!hasResidentialGateway)
			updateState { oldState -> oldState.copyWithGatewayState(hasResidentialGateway) }
		}
	}

	override fun onCleared() {
		useCaseExecutor.dispose()
		super.onCleared()
	}
}
