package com.zenlafen.plume.presentation.settings.password

import com.zenlafen.plume.data.source.remote.api.ApiException
import com.zenlafen.plume.data.source.remote.api.ConnectionException
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.domain.entity.device.AccessZone
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.device.Password
import com.zenlafen.plume.domain.entity.device.PasswordUiModel
import com.zenlafen.plume.domain.entity.homefacade.HomeFacade
import com.zenlafen.plume.domain.entity.person.Person
import com.zenlafen.plume.presentation.settings.password.WifiPasswordFragment.AutoExpiration
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import mappers.PasswordMapper
import mappers.WiFiDashboardMapper
import presentation.WifiPasswordView
import session.AccountSession

/**
 * Drives the Wi-Fi password screen in one of four ways, chosen by what it was opened with: a new
 * guest zone with its first password (no zone), a new password in a zone, a change of an existing
 * key, or a change of a zone's name and the devices its guests may reach. It reads the location's
 * zones (while the screen is resumed) so that a zone name or a key is not used twice, and saves to
 * the cloud (CustomerApi); once saved, the screen goes back to the Wi-Fi settings.
 */
class WifiPasswordPresenter(
    private val customerApi: CustomerApi,
    private val accountSession: AccountSession,
) {

    private enum class Mode { NEW_GUEST_ZONE, NEW_PASSWORD, EDIT_PASSWORD, EDIT_ZONE }

    private var view: WifiPasswordView? = null
    private var mode = Mode.NEW_GUEST_ZONE
    private var accessZone: AccessZoneUiModel? = null
    private var existingPassword: PasswordUiModel? = null
    private var zones: List<AccessZoneUiModel> = emptyList()
    private val disposables = CompositeDisposable()

    fun attachView(view: WifiPasswordView) {
        this.view = view
    }

    /** A change of [existingPassword] in [accessZone]; a new password in [accessZone]; or, with no zone, a new guest zone. */
    fun initNewZone(existingPassword: PasswordUiModel?, accessZone: AccessZoneUiModel?) {
        this.accessZone = accessZone
        this.existingPassword = existingPassword
        val view = view ?: return
        when {
            accessZone == null -> {
                mode = Mode.NEW_GUEST_ZONE
                loadHome { devices, people ->
                    view.showNewGuestZone(devices, people)
                    view.showAutoExpiration(AutoExpiration.NOTHING, null)
                    view.onAccessZoneTypeSelected(AccessZoneUiModel.Type.GUEST)
                }
            }
            existingPassword != null -> {
                mode = Mode.EDIT_PASSWORD
                view.showEditPasswordScreen(accessZone, existingPassword.encryptionKey.orEmpty())
                // A key that never expires shows "never"; one with an end shows that moment.
                val expiresAt = existingPassword.expiresAt
                view.showAutoExpiration(if (expiresAt == null) AutoExpiration.NEVER else AutoExpiration.CUSTOM, expiresAt)
                view.onAccessZoneTypeSelected(accessZone.type)
            }
            else -> {
                mode = Mode.NEW_PASSWORD
                view.showNewPassword(accessZone)
                view.showAutoExpiration(AutoExpiration.NOTHING, null)
                view.onAccessZoneTypeSelected(accessZone.type)
            }
        }
    }

    /** With [isEditZone], a change of [accessZone]'s name and devices; otherwise a new password in it. */
    fun initEditZone(isEditZone: Boolean, accessZone: AccessZoneUiModel?) {
        if (!isEditZone || accessZone == null) {
            initNewZone(null, accessZone)
            return
        }
        this.accessZone = accessZone
        this.existingPassword = null
        mode = Mode.EDIT_ZONE
        val view = view ?: return
        // A zone's name and devices have no end date.
        view.hideAutoExpirationControls()
        loadHome { devices, people -> view.showEditAccessZone(accessZone, devices, people) }
    }

    /** The done icon turns checked once what this way needs is typed and passes its checks. */
    fun validateInput() {
        val view = view ?: return
        val nameValid = view.isGuestNameValid && view.accessZoneName.isNotBlank()
        val valid = when (mode) {
            Mode.NEW_GUEST_ZONE -> nameValid && view.isPasswordValid
            Mode.EDIT_ZONE -> nameValid
            Mode.NEW_PASSWORD, Mode.EDIT_PASSWORD -> view.isPasswordValid
        }
        if (valid) view.setDoneIconChecked() else view.setDoneIconGrey()
    }

    /**
     * Saves what was typed once it passes: a zone name already used by another zone is refused, a
     * key already used by another password is offered for overwriting, and a changed key is
     * confirmed first (its devices lose the connection).
     */
    fun onDoneClicked() {
        val view = view ?: return
        val nameValid = view.isGuestNameValid && view.accessZoneName.isNotBlank()
        when (mode) {
            Mode.NEW_GUEST_ZONE, Mode.EDIT_ZONE -> {
                if (!nameValid || (mode == Mode.NEW_GUEST_ZONE && !view.isPasswordValid)) return
                if (isNameTaken(view.accessZoneName)) {
                    view.showUniqueNameError()
                    return
                }
            }
            Mode.NEW_PASSWORD, Mode.EDIT_PASSWORD -> if (!view.isPasswordValid) return
        }
        if (mode != Mode.EDIT_ZONE) {
            findPasswordUsing(view.passwordText)?.let {
                view.showOverwriteDialog(it)
                return
            }
        }
        if (mode == Mode.EDIT_PASSWORD) {
            view.showEditPasswordDialog(view.passwordText)
        } else {
            save()
        }
    }

    /** The user lets the new key take the place of [password]: that key goes, then the new one is saved. */
    fun overwritePassword(password: PasswordUiModel) {
        view?.setLoading(true)
        disposables.add(
            customerApi.deleteZoneKey(accountSession.getUserId(), accountSession.getNetworkId(), password.accessZoneId ?: 0, password.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ save() }, { onSaveError(it) })
        )
    }

    /** The user confirmed the change of the key. */
    fun onPasswordChangeConfirmed() = save()

    fun resume() {
        loadZones()
    }

    fun pause() {
        disposables.clear()
    }

    private fun save() {
        val view = view ?: return
        val userId = accountSession.getUserId()
        val locationId = accountSession.getNetworkId()
        val request: Observable<*> = when (mode) {
            Mode.NEW_GUEST_ZONE -> customerApi.createAccessZone(
                userId, locationId,
                AccessZone(type = AccessZone.Type.GUEST, description = view.accessZoneName, accessibleDevices = view.getSelectedDeviceIds())
            ).flatMap { zone ->
                customerApi.createPassword(userId, locationId, zone.id ?: 0, newPassword(view, AccessZone.Type.GUEST))
            }
            Mode.NEW_PASSWORD -> {
                val zone = accessZone!!
                customerApi.createPassword(
                    userId, locationId, zone.id ?: 0,
                    newPassword(view, AccessZone.Type.values().firstOrNull { it.name == zone.type.name })
                )
            }
            Mode.EDIT_PASSWORD -> {
                val password = existingPassword!!
                val changed = password.copy(encryptionKey = view.passwordText, expiresAt = view.expirationDate)
                customerApi.updatePassword(userId, locationId, password.accessZoneId ?: accessZone?.id ?: 0, password.id, PasswordMapper.toApiModel(changed))
            }
            Mode.EDIT_ZONE -> customerApi.updateAccessZone(
                userId, locationId, accessZone?.id ?: 0,
                AccessZone(description = view.accessZoneName, accessibleDevices = view.getSelectedDeviceIds())
            )
        }
        view.setLoading(true)
        disposables.add(
            request
                .lastOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    this.view?.setLoading(false)
                    this.view?.loadWifiSettings()
                }, { onSaveError(it) })
        )
    }

    private fun newPassword(view: WifiPasswordView, type: AccessZone.Type?) = Password(
        encryptionKey = view.passwordText,
        isEnabled = true,
        format = Password.PasswordType.ENCRYPTION_KEY,
        expiresAt = view.expirationDate,
        accessZone = type,
    )

    private fun onSaveError(error: Throwable) {
        val view = view ?: return
        view.setLoading(false)
        when (error) {
            is ConnectionException -> view.showConnectionError()
            is ApiException -> view.showPasswordMessage(error.callbackApiError.message)
            else -> {
                ErrorLogger.log(error, "Wi-Fi password not saved")
                view.showPasswordMessage(error.message)
            }
        }
    }

    /** Another zone (not the one being changed) already named [name], letter case aside. */
    private fun isNameTaken(name: String): Boolean =
        zones.any { it.id != accessZone?.id && it.description?.trim().equals(name.trim(), ignoreCase = true) }

    /** Another password (not the one being changed) that has the key [encryptionKey]. */
    private fun findPasswordUsing(encryptionKey: String): PasswordUiModel? =
        zones.flatMap { it.keys.orEmpty() }.firstOrNull { it.encryptionKey == encryptionKey && it.id != existingPassword?.id }

    private fun loadZones() {
        disposables.add(
            customerApi.getWiFiDashboard(accountSession.getUserId(), accountSession.getNetworkId())
                .map { WiFiDashboardMapper.toUiModel(it).accessZones.orEmpty() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ zones = it }, { ErrorLogger.log(it, "Wi-Fi zones not loaded") })
        )
    }

    /** The location's devices and people, for the guest zone's device list; empty lists when they cannot be read. */
    private fun loadHome(show: (List<DeviceUiModel>, List<Person>) -> Unit) {
        view?.setLoading(true)
        disposables.add(
            customerApi.getHomeFacade(accountSession.getUserId(), accountSession.getNetworkId(), "${HomeFacade.DEVICES},${HomeFacade.PERSONS}")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ home ->
                    view?.setLoading(false)
                    show(
                        home.devices.orEmpty().map { WiFiDashboardMapper.toUiModel(it, AccessZoneUiModel.Type.HOME) },
                        home.persons.orEmpty()
                    )
                }, { error ->
                    view?.setLoading(false)
                    show(emptyList(), emptyList())
                    if (error is ConnectionException) view?.showConnectionError()
                })
        )
    }
}
