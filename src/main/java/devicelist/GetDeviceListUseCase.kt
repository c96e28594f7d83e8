/*
 * Runs off the main thread through BackgroundExecuteUseCase. It reads every device from the
 * repository, keeps those whose networkId equals the request, groups them by access and turns each
 * group into a DeviceGroupDataDomainModel with its count and items. A group exists only because
 * some device fell into it, so none comes out empty. Groups follow the order in which their first
 * device appears, as groupBy keeps it.
 */
package devicelist

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.data.networkaccess.repository.DeviceNetworkAccessDataRepository
import com.galdenix.wifi.domain.device.model.DeviceDomainModel
import com.galdenix.wifi.domain.device.model.DeviceItemDomainModel
import com.galdenix.wifi.domain.devicegroup.model.DeviceGroupDataDomainModel
import com.galdenix.wifi.domain.devicegroup.model.DeviceListGroupDomainModel
import com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

/**
 * The devices of one network in the cloud, in groups by their access (approved, waiting,
 * quarantined, blocked, or a group of the user's); groups with no device are left out.
 */
class GetDeviceListUseCase(
    private val repository: DeviceNetworkAccessDataRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<NetworkAccessIdDomainModel, List<DeviceGroupDataDomainModel>>(coroutineContextProvider) {

    /**
     * Example: APPROVED, BLOCKED, APPROVED gives [Approved(2) with two items, Blocked(1) with
     * one].
     */
    override suspend fun executeInBackground(
        request: NetworkAccessIdDomainModel,
        coroutineScope: CoroutineScope
    ): List<DeviceGroupDataDomainModel> =
        repository.getDevices()
            .filter { it.networkId == request }
            .groupBy { groupKey(it.accessMode) }
            .map { (key, devices) -> DeviceGroupDataDomainModel(group(key, devices.size), devices.map(::toItem)) }

    // Devices of one kind of access share a group; those of a user's group share that group.
    private fun groupKey(accessMode: DeviceDomainModel.AccessMode): Any =
        accessMode as? DeviceDomainModel.AccessMode.USERDEFINED ?: accessMode::class

    /**
     * Keys are either a USERDEFINED value, grouped by its own equality, or the class of any other
     * mode, so every APPROVED device shares one key.
     */
    private fun group(key: Any, deviceCount: Int): DeviceListGroupDomainModel = when (key) {
        is DeviceDomainModel.AccessMode.USERDEFINED ->
            DeviceListGroupDomainModel.UserDefined(name = key.groupId, id = key.groupId, deviceCount = deviceCount)
        // Any class key not named here, the quarantine mode among them, falls to the else case and
        // becomes Quarantined.
        DeviceDomainModel.AccessMode.APPROVED::class -> DeviceListGroupDomainModel.Approved(deviceCount)
        DeviceDomainModel.AccessMode.UNAPPROVED::class -> DeviceListGroupDomainModel.Unapproved(deviceCount)
        DeviceDomainModel.AccessMode.BLOCKED::class -> DeviceListGroupDomainModel.Blocked(deviceCount)
        else -> DeviceListGroupDomainModel.Quarantined(deviceCount)
    }

    /**
     * Group membership, share count, the primary flag and the person's name are not read from the
     * device but set to fixed values. A missing person id becomes an empty one.
     */
    private fun toItem(device: DeviceDomainModel): DeviceItemDomainModel = DeviceItemDomainModel.Secure(
        macAddress = device.macAddress,
        ipAddress = device.ipAddress,
        name = device.name,
        icon = device.iconResourceName,
        category = device.category,
        brand = device.brand,
        model = device.model,
        deviceGroups = emptyList(),
        lastConnectedAtMilliseconds = device.lastConnectedAtTimestamp,
        isConnected = device.isConnected,
        accessMode = device.accessMode,
        accessShareCount = 0,
        isCurrentDevice = device.isCurrentDevice,
        isPrimaryDevice = false,
        isRandomMacEnabled = device.isRandomMacEnabled,
        personId = device.personId.orEmpty(),
        personImageUrl = device.personImageUrl,
        personName = "",
        freezeState = device.freezeState,
        plumeTypeIdentified = device.plumeTypeIdentified,
        customerTypeIdentified = device.customerTypeIdentified
    )
}
