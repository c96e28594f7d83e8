/*
 * Builds one person's ordered device list: each device goes through the injected item mapper, then
 * the items split into the device matching the list id, Current entries, online and offline,
 * joined in that order, online by name and offline by LastActiveComparator. For example, offline
 * A, online bob, online Alice and matching D give D, Alice, bob, A.
 */
package devicelist

import person.domain.PersonDeviceList
import app.status.PresenceStatus
import mapper.ui.FeedbackItemMapper
import profile.image.PersonDeviceItemUiModel

class DeviceListMapper(
    private val personDeviceItemPresentationToUiMapper: PersonDeviceItemUiMapper
) : FeedbackItemMapper<DeviceListMapper.MapperInput, List<PersonDeviceItemUiModel>>() {
    override fun map(input: MapperInput): List<PersonDeviceItemUiModel> {
        // The cast throws ClassCastException if the item mapper returns anything else.
        val itemList = input.personDeviceList.devices.map { deviceDomain ->
            personDeviceItemPresentationToUiMapper.toPresentation(
                PersonDeviceItemUiMapper.MapperInput(
                    personDeviceItem = deviceDomain,
                    shouldShowMoreView = input.shouldShowMoreView
                )
            ) as PersonDeviceItemUiModel
        }
        val devicesPresentation =
            itemList.toMutableList()
        val currentDeviceId = input.personDeviceList.id
        val onlineList = mutableListOf<PersonDeviceItemUiModel>()
        val offlineList = mutableListOf<PersonDeviceItemUiModel>()
        val currentDeviceList = mutableListOf<PersonDeviceItemUiModel>()

        val currentDevice =
            devicesPresentation.find { it.id == currentDeviceId }
        // Only the first match is removed; it skips the partition below and is re-added at the
        // top.
        currentDevice?.let { devicesPresentation.remove(currentDevice) }

        devicesPresentation
            .forEach {
                when (it) {
                    is PersonDeviceItemUiModel.Current -> {
                        currentDeviceList.add(it)
                    }
                   else -> {
                        // Any status but Online lands in the offline group.
                        when(it.status){
                            is PresenceStatus.Online -> {
                                onlineList.add(it)
                            }
                           else -> {
                                offlineList.add(it)
                            }
                        }

                    }
                }
            }

        // Result order: current device, current entries, online sorted by name, then offline
        if (onlineList.size > 1) onlineList.sortWith(NameComparator())
        onlineList.addAll(0, currentDeviceList)
        // Inserted after the Current entries went to index 0, so it lands ahead of them.
        currentDevice?.let { onlineList.add(0, it) }
        if (offlineList.size > 1) offlineList.sortWith(LastActiveComparator())
        onlineList.addAll(offlineList)

        return onlineList
    }

    data class MapperInput(
        val personDeviceList: PersonDeviceList,
        val shouldShowMoreView: Boolean
    )
}
