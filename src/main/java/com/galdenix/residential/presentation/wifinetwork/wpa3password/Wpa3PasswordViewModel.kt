/*
 * Loads the Wi-Fi dashboard through a use case and flattens the passwords of the main network,
 * access zones and guest network into one list of selectable devices. State holds the network
 * name, that list and a selected password. loadWifiPassword starts the load: on success it writes
 * the state, and on failure it posts the error. onPasswordChanged refilters the devices in state
 * by a new password. The open and show methods turn a fetched URL or the stored password into
 * one-off navigation events.
 */
package com.galdenix.residential.presentation.wifinetwork.wpa3password

import command.DialogCommand
import dashboard.WiFiDashboardDomainModel
import destination.Wpa3PasswordEvent
import errormapper.GeneralExceptionMapper
import exception.DomainException
import usecase.UseCaseExecutor
import logging.ErrorLogger
import mapper.Wpa3PasswordMapper
import model.SelectableDevice
import moreinfo.Wpa3LimitedMoreInfoUseCase
import network.PasswordDomainModel
import state.DeviceFilter
import state.Wpa3PasswordState
import viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import wifipassword.WifiPasswordUseCase

class Wpa3PasswordViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalExceptionMapper: GeneralExceptionMapper,
    private val getWiFiPasswordUseCase: WifiPasswordUseCase,
    private val getWpa3LimitedMoreInfoUseCase: Wpa3LimitedMoreInfoUseCase,
    private val wpa3PasswordDomainToPresentationMapper: Wpa3PasswordMapper
) : BaseViewModel<Wpa3PasswordState, DialogCommand>(
    useCaseExecutorProvider,
    errorLogger,
    generalExceptionMapper
) {
    override fun initialState() = Wpa3PasswordState()

    fun reload() {
        refresh()
    }

    fun openWpa3LimitedMoreInfo() {
        fetchWpa3LimitedMoreInfoUrl { url ->
            sendEvent(Wpa3PasswordEvent.OpenMoreInfo(url))
        }
    }

    fun showCurrentPassword() {
        // Sends whatever password state holds, which is null before the first successful load or
        // when no network has any password.
        sendEvent(Wpa3PasswordEvent.ShowCurrentPassword(currentState().password))
    }

    fun loadWifiPassword(currentWifiPassword: String?) {
        fetchWifiPassword(currentWifiPassword)
    }

    /**
     * Filters the devices already in state, not the full merged list, and sets the devices before
     * the password; passing the stored password again changes nothing.
     */
    fun onPasswordChanged(password: String) {
        with(currentState()) {
            if (password != this.password) {
                updateDevices(DeviceFilter.filterByPassword(devices, password))
                updatePassword(password)
            }
        }
    }

    private fun notifyOnError(error: DomainException) {
        postError(error)
    }

    private fun updatePassword(password: String?) {
        updateState { it.copy(password = password) }
    }

    private fun updateDevices(devices: Collection<SelectableDevice>) {
        updateState { it.copy(devices = devices) }
    }

    private fun updateNetworkName(networkName: String?) {
        updateState { it.copy(networkName = networkName) }
    }

    private fun fetchWifiPassword(currentWifiPassword: String?) {
        // On success the dashboard model goes to processWifiPasswordData together with the
        // caller's password; on failure the DomainException goes to notifyOnError.
        executor().call(getWiFiPasswordUseCase, { processWifiPasswordData(it, currentWifiPassword) }, ::notifyOnError)
    }

    private fun fetchWpa3LimitedMoreInfoUrl(block: (String) -> Unit) {
        // Only a success callback is given; it passes the fetched URL string to block.
        executor().call(getWpa3LimitedMoreInfoUseCase, {block(it)})
    }

    private fun processWifiPasswordData(
        wifiPasswordData: WiFiDashboardDomainModel,
        currentPassword: String?
    ) {
        val devices = wifiPasswordData.mergeDevices()
            .map { device -> wpa3PasswordDomainToPresentationMapper.map(device) }
        // Three separate state updates run in order: network name, then filtered devices, then the
        // selected password.
        updateNetworkName(wifiPasswordData.networkName)
        updateDevices(filterDevices(devices, currentPassword))
        // Takes the first entry of the unfiltered merged list, so a main network password wins
        // over access zone and guest ones. The password is null if no network has any password.
        updatePassword(devices.firstOrNull()?.password)
    }

    private fun filterDevices(
        devices: Collection<SelectableDevice>,
        currentPassword: String?
    ): List<SelectableDevice> {
        // A null currentPassword keeps every device through DeviceFilter.all; otherwise only the
        // devices matching it are kept.
        return currentPassword
            ?.let { DeviceFilter.filterByPassword(devices, currentPassword) }
            ?: DeviceFilter.all(devices)
    }

    // Passwords of the main network, then of the access zones, then of the guest network.
    private fun WiFiDashboardDomainModel.mergeDevices(): List<PasswordDomainModel> {
        // orEmpty turns a null password list into none, so for example main [a, b], zones [[c],
        // null] and a null guest list merge to [a, b, c].
        val mainNetworkPasswords = mainNetwork.passwords.orEmpty()
        val accessZonesPasswords = accessZones.flatMap { it.passwords.orEmpty() }
        val guestPasswords = guestNetwork.passwords.orEmpty()
        return mainNetworkPasswords + accessZonesPasswords + guestPasswords
    }
}
