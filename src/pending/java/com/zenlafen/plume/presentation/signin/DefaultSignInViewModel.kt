/*
 * Loads the login link and records whether it is enabled. The state starts as Idle, and each
 * successful load reduces it with Loaded carrying the model's isEnabled flag.
 */
package com.zenlafen.plume.presentation.signin

import command.DialogCommand
import errorlogging.ErrorLogger
import login.LoginDelegate
import loginlinkmodel.LoginLinkModel
import loginlinkusecase.GetLoginLinkUseCase
import navigation.PresentationDestination
import signinmodel.LoginLinkState
import signinmodel.SignInState
import viewmodel.BaseViewModel

open class DefaultSignInViewModel(
    private val getLoginLinkUseCase: GetLoginLinkUseCase,
    private val loginDelegate: LoginDelegate,
    errorLogger: ErrorLogger,
) : BaseViewModel<SignInState, DialogCommand>(errorLogger) {

    override fun createInitialState() = SignInState(LoginLinkState.Idle)

    override fun loadLoginLink() {
        // Nothing updates the state on failure, so it stays at its previous link state.
        useCaseExecutor.execute(getLoginLinkUseCase, { loginLinkModel: LoginLinkModel ->
            updateState { lastState ->
                lastState.reduce(LoginLinkState.Loaded(loginLinkModel.isEnabled))
            }
        })
    }

    /**
     * Outside code can read enabled but cannot set it, and it starts as false.
     */
    class FlagHolder : PresentationDestination {
        var enabled = false
            private set
    }
}
