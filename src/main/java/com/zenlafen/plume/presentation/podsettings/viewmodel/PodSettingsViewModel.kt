/*
 * Keeps the pod settings' PodSettingsState in the base view model's state, starting at Loading.
 * loadState turns the use case's result into Loaded or NoPassword, and turns an error into
 * Failure. updatePassword and deletePassword both call loadState after they succeed, so the screen
 * shows the stored passwords again.
 */
package com.zenlafen.plume.presentation.podsettings.viewmodel

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import ck.BaseViewModel
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.wifi.domain.setupnetwork.model.WpaModeDomainModel
import com.zenlafen.plume.domain.entity.device.PasswordUiModel
import kotlinx.coroutines.CoroutineScope
import gx.UpdatePasswordUseCase
import rj.DialogCommand
import rx.DeletePasswordUseCase
import rx.GetWiFiDataUseCase
import session.AccountSession
import vi0.toUpdateRequest

/**
 * The home network's passwords of the pod settings, read from the cloud's Wi-Fi dashboard
 * ([GetWiFiDataUseCase]); a password updated or deleted there is followed by the message
 * given and a new read.
 */
class PodSettingsViewModel(
    private val getWiFiDataUseCase: GetWiFiDataUseCase,
    private val updatePasswordUseCase: UpdatePasswordUseCase,
    private val deletePasswordUseCase: DeletePasswordUseCase,
    private val accountSession: AccountSession,
    private val resources: Resources,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
) : BaseViewModel<PodSettingsState, DialogCommand>(useCaseExecutorProvider) {

    /**
     * Shown before any load, with the ssid that the session holds.
     */
    override fun createInitialState(): PodSettingsState = PodSettingsState.Loading(accountSession.getSsid().orEmpty())

    /**
     * Exposes the base class's state as LiveData for the screen to observe.
     */
    fun viewState(): LiveData<PodSettingsState> = viewState

    /**
     * Each call reads the network again. A Message result becomes NoPassword with its text as the
     * ssid, and a failure keeps the ssid of the current state, so either the session's name or the
     * last loaded name stays on screen.
     */
    fun loadState() {
        // The pod settings show the home and internet-only passwords, as a network that is not WPA3 has them.
        executor().execute(
            useCase = getWiFiDataUseCase,
            request = WpaModeDomainModel.Wpa2,
            onSuccess = { result ->
                setState(
                    when (result) {
                        is GetWiFiDataUseCase.Result.Access -> with(result.details) {
                            // Access and Count carry the same details and map to the same Loaded
                            // state; the network's name replaces the session's name.
                            PodSettingsState.Loaded(
                                ssid = name,
                                homeAccessZone = zone,
                                homePassword = password,
                                homeInvitation = invitation,
                                internetOnlyAccessZone = internetOnlyZone,
                                internetOnlyPassword = internetPassword,
                                internetOnlyInvitation = internetOnlyInvitation,
                            )
                        }
                        is GetWiFiDataUseCase.Result.Count -> with(result.details) {
                            // The same fields as above, passed by position, so their order must
                            // follow Loaded's constructor.
                            PodSettingsState.Loaded(name, zone, password, invitation, internetOnlyZone, internetPassword, internetOnlyInvitation)
                        }
                        is GetWiFiDataUseCase.Result.Message -> PodSettingsState.NoPassword(result.text)
                    }
                )
            },
            onFailure = { setState(PodSettingsState.Failure(state().ssid)) },
        )
    }

    /**
     * Only a success shows the string of messageId and reads the passwords again.
     */
    fun updatePassword(password: PasswordUiModel, @StringRes messageId: Int) {
        executor().execute(
            useCase = updatePasswordUseCase,
            request = password.toUpdateRequest(),
            onSuccess = {
                showMessage(resources.getString(messageId))
                loadState()
            },
        )
    }

    fun deletePassword(password: PasswordUiModel, @StringRes messageId: Int) {
        // accessZoneId must be set, because the !! throws before the call is made when it is null.
        executor().execute(
            useCase = deletePasswordUseCase,
            request = DeletePasswordUseCase.Request(accessZoneId = password.accessZoneId!!, passwordId = password.id),
            onSuccess = {
                showMessage(resources.getString(messageId))
                loadState()
            },
        )
    }
}
