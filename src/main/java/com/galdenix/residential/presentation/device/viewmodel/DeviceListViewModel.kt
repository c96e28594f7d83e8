/*
 * Loads the devices of one network for the selected tab, splits them by access mode into
 * presentation items and name lists, and turns user actions into navigation that is gated on basic
 * mode and other feature checks. A load runs as a chain of asynchronous steps: first the location
 * time zone, then the tab's network (Secure or Secondary), then grouping, and finally a basic-mode
 * read just before the single state update. selectedTab is the only mutable field shared between
 * calls, and loadDevices reads it when the time-zone result arrives. Device list, lanrotor and
 * random-MAC link failures go to onExecuteUseCaseFailure; the Boolean and time-zone checks pass no
 * failure handler here.
 */
package com.galdenix.residential.presentation.device.viewmodel

import baseviewmodel.BaseViewModel
import basicmode.GetIsBasicModeUseCase
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.wifi.domain.device.model.DeviceDomainModel
import com.galdenix.wifi.domain.device.model.DeviceItemDomainModel
import com.galdenix.wifi.domain.devicegroup.model.DeviceGroupDataDomainModel
import com.galdenix.wifi.domain.devicegroup.model.DeviceListGroupDomainModel
import com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel
import devicelistaction.DeviceListAction
import devicelistpresentation.DeviceItemComparator
import devicelistpresentation.DeviceListState
import devicemapper.DeviceItemDomainToPresentationMapper
import devicemapper.DeviceItemMappingInput
import valvador.GetIsValvaDorEnabledUseCase
import deviceusecase.DeleteDeviceUseCase
import deviceusecase.GetDeviceListUseCase
import dialogcommand.DialogCommand
import errorlogging.ErrorLogger
import exceptionmapper.GeneralExceptionMapper
import lanrotor.GetLanrotorNetworkDetailsUseCase
import java.util.Locale
import locationtimezone.GetLocationTimeZoneUseCase
import randommac.GetIsRandomMacEnabledUseCase
import randommac.GetRandomizedMacLinkUseCase
import usecaseexecutor.UseCaseExecutor
import kotlinx.coroutines.CoroutineScope

/**
 * Two GeneralExceptionMapper instances come in: one goes to BaseViewModel, and the other is used
 * only by onExecuteUseCaseFailure to map failures before posting them.
 */
class DeviceListViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalExceptionMapper: GeneralExceptionMapper,
    private val getDeviceListUseCase: GetDeviceListUseCase,
    private val getIsValvaDorEnabledUseCase: GetIsValvaDorEnabledUseCase,
    private val getIsBasicModeUseCase: GetIsBasicModeUseCase,
    private val getLanrotorNetworkDetailsUseCase: GetLanrotorNetworkDetailsUseCase,
    private val getLocationTimeZoneUseCase: GetLocationTimeZoneUseCase,
    private val deleteDeviceUseCase: DeleteDeviceUseCase,
    private var getIsRandomMacEnabledUseCase: GetIsRandomMacEnabledUseCase,
    private val getRandomizedMacLinkUseCase: GetRandomizedMacLinkUseCase,
    private val deviceItemDomainToPresentationMapper: DeviceItemDomainToPresentationMapper,
    private val generalDomainToPresentationExceptionMapper: GeneralExceptionMapper
) : BaseViewModel<DeviceListState, DialogCommand>(
    useCaseExecutorProvider,
    errorLogger,
    generalExceptionMapper
) {
    /**
     * 0 selects the secure tab; any other value loads lanrotor devices.
     */
    private var selectedTab: Int = 0

    fun showApprovedDevices() = navigate(DeviceListAction.ShowApproved)

    fun showUnapprovedDevices() = navigate(DeviceListAction.ShowUnapproved)

    fun deleteDevice(macAddress: String) {
        // The list reloads only after the delete succeeds, so the current tab is refetched without
        // the removed MAC address.
        executor().executeUseCase(
            deleteDeviceUseCase,
            macAddress
        ) { loadDevices() }
    }

    /**
     * In basic mode nothing happens and no navigation or error is produced; the same gate applies
     * to viewPerson and showQuarantineDisabled.
     */
    fun blockDevice(macAddress: String) = checkBasicMode { isBasicMode ->
        if (!isBasicMode) {
            navigate(DeviceListAction.Block(macAddress))
        }
    }

    fun removeDevice(macAddress: String) = checkBasicMode { isBasicMode ->
        if (!isBasicMode) {
            // The second check starts only after the basic-mode result is false, so navigation
            // needs both results: basic mode false and the ValvaDor use case true.
            checkValvaDor { isTypingEnabled ->
                if (isTypingEnabled) {
                    navigate(DeviceListAction.RemoveDevice(macAddress))
                }
            }
        }
    }

    private fun checkValvaDor(valvaDorCallback: (Boolean) -> Unit) {
        // This hands the use case's Boolean result straight to the callback; it is shared by
        // removeDevice only.
        executor().executeUseCaseWithResult(
            getIsValvaDorEnabledUseCase,
            valvaDorCallback
        )
    }

    private fun checkBasicMode(basicModeCallback: (Boolean) -> Unit) {
        // Every basic-mode gate and updateDevices use this, so each call runs the use case again
        // instead of caching the result.
        executor().executeUseCaseWithResult(
            getIsBasicModeUseCase,
            basicModeCallback
        )
    }

    fun loadDevices() {
        // The time zone is fetched first because both tab loaders pass it on to the item mapper.
        // For example, selectedTab 0 loads Secure devices, while 1 or 2 load Secondary devices.
        checkLocationTimeZone { locationTimeZoneCode ->
            if (selectedTab == 0)
                loadSecureDevices(locationTimeZoneCode)
            else
                loadLanrotorDevices(locationTimeZoneCode)
        }
    }

    /**
     * The lanrotor tab loads Secondary-network devices. It passes the guest network's
     * isNetworkAccessLimited as the unapproved flag, so limited access moves unapproved devices
     * into their own list.
     */
    private fun loadLanrotorDevices(locationTimeZoneCode: String) {
        // The guest network details must arrive before the device list request, because their
        // limited-access flag decides how the groups are split.
        executor().execute(
            getLanrotorNetworkDetailsUseCase,
            { guestNetworkAccess ->
                loadDevicesByAccess(
                    locationTimeZoneCode,
                    guestNetworkAccess.isNetworkAccessLimited
                )
            },
            ::onExecuteUseCaseFailure
        )
    }

    private fun checkRandomMacLink(randomMacCallback: (String) -> Unit) {
        // The link string is forwarded unchanged to the callback, and only loadRandomMacLink
        // consumes it.
        executor().execute(
            getRandomizedMacLinkUseCase,
            {
                randomMacCallback(it)
            },
            ::onExecuteUseCaseFailure
        )
    }

    fun loadRandomMacEnabled() {
        // Only the isRandomMacEnabled field of the state is replaced; the device lists are left as
        // they are.
        executor().executeUseCaseWithResult(
            getIsRandomMacEnabledUseCase
        ) { isRandomMacEnabled ->
            updateState {
                it.copy(isRandomMacEnabled = isRandomMacEnabled)
            }
        }
    }

    private fun loadDevicesByAccess(locationTimeZoneCode: String, unapproved: Boolean) {
        // This path always requests the Secondary network; only the unapproved flag differs from
        // the secure path's grouping.
        executor().executeWithArgs(
            getDeviceListUseCase,
            NetworkAccessIdDomainModel.Secondary,
            { groups ->
                groupDevices(groups, locationTimeZoneCode, unapproved)
            },
            ::onExecuteUseCaseFailure
        )
    }

    private fun groupDevices(
        groups: List<DeviceGroupDataDomainModel>,
        locationTimeZoneCode: String,
        unapproved: Boolean
    ) {
        // The main list keeps whole groups without filtering by access mode, while the
        // quarantined, blocked and unapproved lists scan every group. A device can therefore
        // appear both in devices and in one of the name lists.
        val devices = devicesInGroups(groups, unapproved)
        // Each group's devices are sorted on their own before the groups are joined.
        val quarantinedDevices =
            groups.flatMap { groupData ->
                groupData.devices.filter { it.accessMode is DeviceDomainModel.AccessMode.QUARANTINED }
                    .sortedWith(DeviceItemComparator())
            }
        val blockedDevices =
            groups.flatMap { groupData ->
                groupData.devices.filter { it.accessMode is DeviceDomainModel.AccessMode.BLOCKED }
                    .sortedWith(DeviceItemComparator())
            }
        // For example, with unapproved false this list is empty and the Unapproved group's devices
        // stay in the main list instead.
        val unapprovedDevices = if (unapproved) {
            groups.flatMap { groupData ->
                groupData.devices.filter { it.accessMode is DeviceDomainModel.AccessMode.UNAPPROVED }
                    .sortedWith(DeviceItemComparator())
            }
        } else {
            emptyList()
        }
        updateDevices(
            devices,
            locationTimeZoneCode,
            quarantinedDevices,
            blockedDevices,
            unapprovedDevices
        )
    }

    private fun loadSecureDevices(locationTimeZoneCode: String) {
        // The secure tab builds no blocked or unapproved lists and relies on the defaults in
        // updateDevices.
        executor().executeWithArgs(
            getDeviceListUseCase,
            NetworkAccessIdDomainModel.Secure,
            { groups ->
                val devices = groupsToDevices(groups)
                // As on the lanrotor path, each group's quarantined devices are sorted separately
                // and then concatenated, so the result is not one global order.
                val quarantinedDevices =
                    groups.flatMap { groupData ->
                        groupData.devices.filter { it.accessMode is DeviceDomainModel.AccessMode.QUARANTINED }
                            .sortedWith(DeviceItemComparator())
                    }
                updateDevices(
                    devices,
                    locationTimeZoneCode,
                    quarantinedDevices
                )
            },
            ::onExecuteUseCaseFailure
        )
    }

    private fun checkLocationTimeZone(locationTimeZoneCallback: (String) -> Unit) {
        executor().executeUseCaseWithResult(
            getLocationTimeZoneUseCase,
            locationTimeZoneCallback
        )
    }

    // Unapproved groups are only kept when unapproved devices are not listed separately.
    private fun devicesInGroups(
        groups: List<DeviceGroupDataDomainModel>,
        unapproved: Boolean
    ): List<DeviceItemDomainModel> =
        groups.filter {
            // For example, an Approved or Ungrouped group is always kept, an Unapproved group only
            // when unapproved is false, and any other group kind is dropped.
            it.group is DeviceListGroupDomainModel.Approved ||
                (!unapproved && it.group is DeviceListGroupDomainModel.Unapproved) ||
                it.group is DeviceListGroupDomainModel.Ungrouped
        }.flatMap { it.devices }

    private fun groupsToDevices(groups: List<DeviceGroupDataDomainModel>): List<DeviceItemDomainModel> =
        groups.filter {
            // The same three group kinds are kept regardless of any flag, because the secure tab
            // has no separate unapproved list.
            it.group is DeviceListGroupDomainModel.Approved ||
                it.group is DeviceListGroupDomainModel.Unapproved ||
                it.group is DeviceListGroupDomainModel.Ungrouped
        }.flatMap {
            // Within those groups only APPROVED and UNAPPROVED devices stay, so a quarantined
            // device shows up only in quarantinedNames and a blocked device nowhere.
            it.devices.filter {
                it.accessMode is DeviceDomainModel.AccessMode.APPROVED ||
                    it.accessMode is DeviceDomainModel.AccessMode.UNAPPROVED
            }
        }

    /**
     * This state is the starting point that every updateState copy builds on.
     */
    override fun createInitialState() = DeviceListState()

    /**
     * This is the shared failure handler for the device list, lanrotor and random-MAC link loads.
     * It maps the domain error with generalDomainToPresentationExceptionMapper and posts it.
     */
    private fun onExecuteUseCaseFailure(throwable: DomainException) {
        postError(
            generalDomainToPresentationExceptionMapper.map(throwable)
        )
    }

    /**
     * The field is set before loading because loadDevices reads it later, inside the time-zone
     * callback. The random-MAC flag is refreshed alongside, as a separate request with no ordering
     * between the two.
     */
    fun setSelectedTab(tab: Int) {
        selectedTab = tab
        loadDevices()
        loadRandomMacEnabled()
    }

    fun showQuarantineDisabled() = checkBasicMode { isBasicMode ->
        if (!isBasicMode) {
            // showEnable = false is the only Quarantine variant this view model sends.
            navigate(DeviceListAction.Quarantine(showEnable = false))
        }
    }

    /**
     * Basic mode is read once before the state is built, so every mapped device and
     * basicModeEnabled agree on one result. Blocked and unapproved lists default to empty, so a
     * secure-tab load clears names left over from the lanrotor tab.
     */
    private fun updateDevices(
        devices: List<DeviceItemDomainModel>,
        locationTimeZoneCode: String,
        quarantinedDevices: List<DeviceItemDomainModel>,
        blockedDevices: List<DeviceItemDomainModel> = emptyList(),
        unapprovedDevices: List<DeviceItemDomainModel> = emptyList()
    ) = checkBasicMode { isBasicMode ->
        updateState {
            // Every device is mapped with the same time zone and the same basic-mode result read
            // for this update.
            val sharedDevices = devices.map { device ->
                deviceItemDomainToPresentationMapper.map(
                    DeviceItemMappingInput(
                        domainModel = device,
                        locationTimeZoneCode = locationTimeZoneCode,
                        isBasicMode = isBasicMode
                    )
                )
            }
            // Random-MAC names come only from the main list, so devices that exist only in the
            // quarantined, blocked or unapproved lists are never counted here.
            val randomMacDeviceNames = sortedRandomMacDeviceNames(devices)
            // The name lists keep the per-group sort order of their inputs and are not sorted
            // again here.
            val quarantinedDeviceNames = quarantinedDevices.map { it.name }
            val blockedDeviceNames = blockedDevices.map { it.name }
            val unapprovedDeviceNames = unapprovedDevices.map { it.name }
            it.copy(
                devices = sharedDevices,
                randomMacNames = randomMacDeviceNames,
                quarantinedNames = quarantinedDeviceNames,
                blockedNames = blockedDeviceNames,
                unapprovedNames = unapprovedDeviceNames,
                basicModeEnabled = isBasicMode
            )
        }
    }

    /**
     * personId goes into the action unchanged, without any lookup.
     */
    fun viewPerson(personId: String) = checkBasicMode { isBasicMode ->
        if (!isBasicMode) {
            navigate(DeviceListAction.ViewPerson(personId))
        }
    }

    /**
     * Unlike setSelectedTab, this only navigates and does not change selectedTab or reload
     * anything.
     */
    fun openTab(index: Int) = navigate(DeviceListAction.Tab(index))

    fun loadRandomMacLink() {
        checkRandomMacLink {
            // The link is navigated to only when the use case succeeds; on failure an error is
            // posted instead.
            navigate(DeviceListAction.RandomMacLink(it))
        }
    }

    /**
     * Filtering happens before sorting, so only devices with isRandomMacEnabled are compared.
     */
    private fun sortedRandomMacDeviceNames(devices: List<DeviceItemDomainModel>): List<String> =
        devices.filter { it.isRandomMacEnabled }
            .sortedWith(NameComparator())
            .map {
                it.name
            }

    private class NameComparator : Comparator<DeviceItemDomainModel> {

        override fun compare(o1: DeviceItemDomainModel, o2: DeviceItemDomainModel): Int {
            // Lowercasing makes the order ignore case. For example, "alpha" and "Beta" compare as
            // "alpha" and "beta", so alpha sorts first, whereas a raw compareTo puts "Beta" first
            // because uppercase letters have lower code points. Names that are equal ignoring case
            // return 0 and keep their input order, since sortedWith is stable.
            val o1Name = o1.name.lowercase(Locale.getDefault())
            val o2Name = o2.name.lowercase(Locale.getDefault())
            return o1Name.compareTo(o2Name)
        }
    }
}
