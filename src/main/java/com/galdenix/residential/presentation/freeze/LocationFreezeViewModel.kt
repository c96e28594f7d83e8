package com.galdenix.residential.presentation.freeze

import ck.BaseViewModel
import com.galdenix.wifi.domain.freeze.model.LocationFreezeSettingsResponseDomainModel
import d70.GetLocationTimeoutSettingsUseCase
import d70.UpdateFirstTimeExperienceUseCase
import d70.UpdateLocationFreezeSettingsUseCase
import mj.ErrorLogger
import xy.FreezeDialogCommand
import xy.LoadingCommand
import xy.LocationFreezeState
import xy.LocationFreezeStateHelper
import yy.FreezeDeviceDomainToPresentationMapper
import yy.FreezePersonDomainToPresentationMapper
import yy.FreezeSettingsRequestPresentationToDomainMapper
import zw.GetDeviceMacAddressUseCase
import zy.LocationFreezeDevicePresentationModel
import zy.LocationFreezePersonPresentationModel
import zy.LocationFreezeSettingsRequestPresentationModel
import zy.LocationFreezeTimeoutPresentationModel
import gu0.Logger
import rj.DialogCommand

class LocationFreezeViewModel(
    private val updateFirstTimeExperienceUseCase: UpdateFirstTimeExperienceUseCase,
    private val updateLocationFreezeSettingsUseCase: UpdateLocationFreezeSettingsUseCase,
    private val getLocationTimeoutSettingsUseCase: GetLocationTimeoutSettingsUseCase,
    private val freezePersonDomainToPresentationMapper: FreezePersonDomainToPresentationMapper,
    private val freezeDeviceDomainToPresentationMapper: FreezeDeviceDomainToPresentationMapper,
    private val freezeSettingsRequestPresentationToDomainMapper: FreezeSettingsRequestPresentationToDomainMapper,
    private val getDeviceMacAddressUseCase: GetDeviceMacAddressUseCase,
    errorLogger: ErrorLogger
) : BaseViewModel<LocationFreezeState, DialogCommand>(errorLogger) {

    override fun onStart() {
        loadDeviceMacAddress()
    }

    /**
     * The initial timeout of 10 equals the default used by getTimeoutOrDefault and the threshold
     * in isCustomTimeout.
     */
    override fun createInitialState() =
        LocationFreezeState(
            false,
            false,
            emptyList(),
            emptyList(),
            10,
            emptyList(),
            false,
            false,
            FreezeDialogCommand.None
        )

    private fun setLoading(isLoading: Boolean) {
        postCommand(LoadingCommand(isLoading))
    }

    fun saveFirstTimeExperienceSeen() {
        // The success result is ignored, and a failure is only logged, so callers get no feedback
        // either way.
        useCaseExecutor.execute(
            updateFirstTimeExperienceUseCase,
            { },
            { error -> Logger.log(error.localizedMessage) }
        )
    }

    fun refreshFreezeState() {
        // Refreshing also records the first-time experience as seen.
        saveFirstTimeExperienceSeen()
        val devices = LocationFreezeStateHelper.devicesOf(currentState.devices)
        updateState(
            currentState.copy(
                selectedDevices = devices,
                dialogCommand = if (devices.isNotEmpty()) FreezeDialogCommand.Changed else FreezeDialogCommand.None
            )
        )
    }

    /**
     * Handles a change in the all-devices selection checkbox.
     *
     * @param isSelected The selection state for all devices.
     *
     * Does nothing while no state is available yet. Collects the MAC addresses of all devices,
     * applies the selection to every device and updates each person whose devices are all
     * among the collected MAC addresses.
     */
    fun setPeopleSelected(isSelected: Boolean) {
        // Returns without any change while stateData has no value yet, unlike setDevicesSelected,
        // which throws in that case.
        val state = stateData.value ?: return
        val allDevices = mutableSetOf<String>()
        val updatedDevices = state.devices.map { device ->
            allDevices.add(device.deviceMacAddress)
            device.copy(isSelected = isSelected)
        }
        // People with no devices, or with a device missing from the device list, keep their flag.
        // That is why isEveryoneSelected is recalculated below instead of being set to isSelected.
        val updatedPeople = updatePeopleSelection(state.people, allDevices, isSelected)
        updateState(
            currentState.copy(
                isEveryoneSelected = LocationFreezeStateHelper.allPeopleSelected(updatedPeople),
                isAllSelected = isSelected,
                people = updatedPeople,
                devices = updatedDevices
            )
        )
    }

    /**
     * Handles a change in the selection state for all people.
     *
     * @param isSelected The new selection state to be applied.
     *
     * Applies the selection to every person and to every device that belongs to any person,
     * then assigns these changes to a new instance of the state.
     */
    fun setDevicesSelected(isSelected: Boolean) {
        // requireNotNull throws IllegalArgumentException if this runs before any state has been
        // posted.
        val state = requireNotNull(stateData.value)
        val allDevices = mutableSetOf<String>()
        val updatedPeople = state.people.map { person ->
            allDevices.addAll(person.deviceMacAddresses)
            person.copy(isAllDeviceSelected = isSelected)
        }
        // Devices that belong to no person keep their current selection. That is why isAllSelected
        // is recalculated instead of being copied from isSelected.
        val updatedDevices = updateDevicesSelection(state.devices, allDevices, isSelected)
        updateState(
            currentState.copy(
                isEveryoneSelected = isSelected,
                isAllSelected = LocationFreezeStateHelper.allDevicesSelected(updatedDevices),
                people = updatedPeople,
                devices = updatedDevices
            )
        )
    }

    /**
     * Updates the state of the device selection based on the provided MAC address and new state.
     *
     * @param deviceMacAddress a string representing the MAC address of the device to be updated.
     * @param isSelected a boolean value indicating whether the device should be marked as selected or unselected.
     *
     * This function performs the following updates:
     * - Updates the devices selection.
     * - Updates related people selection based on device selection changes.
     * - Triggers a state update with the modified lists and the recalculated overall selection flags.
     */
    fun setDeviceSelected(deviceMacAddress: String, isSelected: Boolean) {
        val state = this.currentState
        val updatedDevices =
            LocationFreezeStateHelper.withDeviceSelected(state.devices, deviceMacAddress, isSelected)
        val updatedPeople =
            updatePeopleForDevice(state.people, deviceMacAddress, isSelected, updatedDevices)
        // The copy starts from currentState read again. Only the two flags and the two lists
        // derived above replace its values, and timeout and dialogCommand are kept from it.
        val latestState = currentState
        updateState(
            latestState.copy(
                isEveryoneSelected = LocationFreezeStateHelper.allPeopleSelected(updatedPeople),
                isAllSelected = LocationFreezeStateHelper.allDevicesSelected(updatedDevices),
                people = updatedPeople,
                devices = updatedDevices
            )
        )
    }

    /**
     * Updates the selection state for a specific person and their associated devices.
     *
     * @param personId The ID of the person to update selection for.
     *
     * This function modifies the selection state of:
     * - The specified person.
     * - The devices associated with the specified person.
     */
    fun setPersonSelected(personId: String, isSelected: Boolean) {
        val state = this.currentState
        // For an unknown personId this is null, so no device changes while the people list is
        // still passed through the helper.
        val targetPerson = state.people.firstOrNull { targetPerson ->
            targetPerson.id == personId
        }
        val updatedPeople =
            LocationFreezeStateHelper.withPersonSelected(state.people, personId, isSelected)
        val updatedDevices = updateDevicesSelection(
            state.devices,
            targetPerson?.deviceMacAddresses ?: emptyList(),
            isSelected
        )
        val latestState = currentState
        updateState(
            latestState.copy(
                isEveryoneSelected = LocationFreezeStateHelper.allPeopleSelected(updatedPeople),
                isAllSelected = LocationFreezeStateHelper.allDevicesSelected(updatedDevices),
                people = updatedPeople,
                devices = updatedDevices
            )
        )
    }

    fun saveSettings() {
        val previousDialogCommand = currentState.dialogCommand
        // The saving flag and dialog are posted before the request. The request is then built from
        // currentState after that update.
        updateState(
            currentState.copy(
                isSaving = true,
                dialogCommand = FreezeDialogCommand.Saving
            )
        )
        val devices = LocationFreezeStateHelper.devicesOf(currentState.devices)
        useCaseExecutor.executeWithRequest(
            updateLocationFreezeSettingsUseCase,
            freezeSettingsRequestPresentationToDomainMapper.map(
                LocationFreezeSettingsRequestPresentationModel(currentState.timeout, devices)
            ),
            {
                // Saved: the loading ends and the screen closes.
                setLoading(false)
                navigateBack()
            },
            { error ->
                Logger.log(error.localizedMessage)
                // On failure the loading indicator is cleared. The isSaving flag is reset and the
                // dialog returns to the one shown before saving.
                setLoading(false)
                updateStateWith { lastState ->
                    lastState.copy(
                        isSaving = false,
                        dialogCommand = previousDialogCommand
                    )
                }
            }
        )
    }

    /**
     * Updates the timeout by a specified minute and reflects it in the application's state.
     *
     * @param model The model that provides the timeout increment.
     *
     * This method increases the current timeout by the specified minute and updates the state.
     */
    fun updateTimeout(model: LocationFreezeTimeoutPresentationModel) {
        // The increment is added to the latest state, so repeated calls accumulate. For example, a
        // timeout of 10 plus 5 gives 15, and 15 is marked custom.
        updateStateWith { lastState ->
            val timeout = lastState.timeout + model.timeoutMinutes
            lastState.copy(
                timeout = timeout,
                isCustomTimeout = isCustomTimeout(timeout)
            )
        }
    }

    // ------------------------------------------------------------------
    // Initialization
    // ------------------------------------------------------------------

    /**
     * Executes a use case for obtaining the device MAC address and handles the result.
     *
     * Upon success, the MAC address is handed to the state helper and `loadSettings` is called.
     * Errors are logged.
     */
    private fun loadDeviceMacAddress() {
        useCaseExecutor.execute(
            getDeviceMacAddressUseCase,
            { macAddress ->
                LocationFreezeStateHelper.requireMacAddress(macAddress)
                // Settings load only after the MAC address arrives. If that use case fails, the
                // error is only logged and the lists stay at their initial empty values.
                loadSettings()
            },
            { error -> Logger.log(error.localizedMessage) }
        )
    }

    // ------------------------------------------------------------------
    // Loading & Applying Server State
    // ------------------------------------------------------------------

    private fun loadSettings() {
        // No error callback is given here, so a failure leaves the state unchanged.
        useCaseExecutor.execute(
            getLocationTimeoutSettingsUseCase,
            { states ->
                applySettingsResponse(states)
            }
        )
    }

    /**
     * Applies the provided settings response to update the location freeze state.
     *
     * This method maps person and device data into their presentation models.
     * Devices whose MAC address matches the current device's are left out.
     *
     * @param model The location freeze settings response containing information about people,
     *              devices, and timeout values which are used to update the state.
     */
    private fun applySettingsResponse(model: LocationFreezeSettingsResponseDomainModel) {
        // Each person is mapped against every domain device, including the current device that is
        // filtered out of the device list below.
        val person = model.people.map { person ->
            freezePersonDomainToPresentationMapper.map(
                FreezePersonDomainToPresentationMapper.Input(person, model.devices)
            )
        }
        val people = LocationFreezeStateHelper.personsOf(person)
        // The comparison ignores case. It relies on the MAC address having been handed to the
        // helper first, which holds because loadSettings runs only from the success path of
        // loadDeviceMacAddress.
        val devices = model.devices.filterNot { device ->
            device.deviceMacAddress.equals(LocationFreezeStateHelper.currentDeviceMacAddress(), ignoreCase = true)
        }.map { freezeDeviceDomainModel ->
            freezeDeviceDomainToPresentationMapper.map(
                FreezeDeviceDomainToPresentationMapper.Input(freezeDeviceDomainModel, model.people)
            )
        }
        val devicesState = LocationFreezeStateHelper.orderedDevicesOf(devices)
        val latestState = currentState
        // Both flags come from the unfiltered domain lists, so the current device's own selection
        // still counts toward isAllSelected even though it is dropped from devices. An empty list
        // counts as all selected.
        updateState(
            latestState.copy(
                isEveryoneSelected = model.people.isEmpty() || model.people.all { it.isAllDeviceSelected },
                isAllSelected = model.devices.isEmpty() || model.devices.all { it.isSelected },
                people = people,
                devices = devicesState,
                timeout = getTimeoutOrDefault(model.timeoutMinutes),
                isCustomTimeout = isCustomTimeout(model.timeoutMinutes),
                dialogCommand =
                    if (LocationFreezeStateHelper.devicesOf(devicesState)
                            .isNotEmpty()
                    ) FreezeDialogCommand.Changed else FreezeDialogCommand.None
            )
        )
    }

    // ------------------------------------------------------------------
    // Selection Helpers
    // ------------------------------------------------------------------

    /**
     * Updates the selection state of the specified people based on the given selected MAC addresses.
     *
     * A person is updated only when they have at least one device and all of their device
     * MAC addresses are contained in the set of selected MAC addresses.
     *
     * @param people The collection of people to be updated with selection states.
     * @param selectedMacAddresses A set of MAC addresses used to decide which people are updated.
     * @param isSelected A boolean flag applied to the matching people.
     * @return A list of updated person objects with their selection state modified.
     */
    private fun updatePeopleSelection(
        people: Collection<LocationFreezePersonPresentationModel>,
        selectedMacAddresses: Set<String>,
        isSelected: Boolean
    ) =
        people.map { person ->
            if (person.deviceMacAddresses.isNotEmpty() && selectedMacAddresses.containsAll(person.deviceMacAddresses)) {
                // A person with an empty device list is never changed, even though containsAll on
                // an empty list would be true.
                person.copy(isAllDeviceSelected = isSelected)
            } else {
                person
            }
        }

    /**
     * Updates the selection state of devices based on the provided collection of selected MAC addresses
     * and an indicator of whether the devices should be selected or deselected.
     *
     * @param devices A collection of all available devices with their current selection statuses.
     * @param selectedMacAddresses A collection of MAC addresses identifying the devices to be selected or deselected.
     * @param isSelected A boolean indicating whether the specified devices should be selected (true) or deselected (false).
     * @return A list of updated device objects where the selection status of the specified devices has been adjusted.
     */
    private fun updateDevicesSelection(
        devices: Collection<LocationFreezeDevicePresentationModel>,
        selectedMacAddresses: Collection<String>,
        isSelected: Boolean
    ) =
        devices.map { device ->
            if (device.deviceMacAddress in selectedMacAddresses) {
                device.copy(isSelected = isSelected)
            } else {
                device
            }
        }

    /**
     * Updates the selection state of people associated with a specific device.
     *
     * This function adjusts the `isAllDeviceSelected` property of persons whose `deviceMacAddresses` contain
     * the specified MAC address. When `isSelected` is true, the property becomes true only if none of the
     * person's devices in the provided list is unselected. Otherwise the property is set to `false`.
     *
     * @param people A collection of person models, each containing selection states and associated device MAC addresses.
     * @param deviceMacAddress The MAC address of the device to filter relevant people.
     * @param isSelected A boolean indicating the new selection state of the device.
     * @param devices A list of models representing the state of all devices, including their MAC addresses and selection states.
     * @return A list of updated person models with adjusted selection states.
     */
    private fun updatePeopleForDevice(
        people: Collection<LocationFreezePersonPresentationModel>,
        deviceMacAddress: String,
        isSelected: Boolean,
        devices: List<LocationFreezeDevicePresentationModel>
    ) =
        people.map { person ->
            if (person.deviceMacAddresses.contains(deviceMacAddress)) {
                // Deselecting any device always clears the owner's flag. Selecting one sets it
                // only when none of the owner's devices in the updated list is unselected. MAC
                // addresses that are absent from that list do not block it.
                person.copy(
                    isAllDeviceSelected = if (isSelected) {
                        devices.none { device ->
                            device.deviceMacAddress in person.deviceMacAddresses && !device.isSelected
                        }
                    } else {
                        false
                    }
                )
            } else {
                person
            }
        }

    /**
     * A zero from the server means no timeout was set, so the default of 10 minutes is used. Any
     * other value passes through unchanged.
     */
    private fun getTimeoutOrDefault(timeoutMinutes: Int) =
        if (timeoutMinutes == 0) 10 else timeoutMinutes

    /**
     * Strictly greater than the 10-minute default: 10 is not custom but 11 is. In
     * applySettingsResponse this receives the raw server value, so 0 is not custom.
     */
    private fun isCustomTimeout(timeoutMinutes: Int) = timeoutMinutes > 10
}
