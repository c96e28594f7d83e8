/*
 * Pairs a grouping rule with a sorting rule so device lists come out ordered, either per group or
 * as one flat sorted collection.
 */
package com.galdenix.wifi.domain.device.model

class DeviceOrderCriteria(
    val sortingCriteria: SortingCriteria,
    val groupingCriteria: GroupingCriteria
) {

    fun establishTheOrderForGroupedTypes(
        devices: Collection<DeviceDomainModel>
    ): Map<String, Collection<DeviceDomainModel>> {
        // With GroupingCriteria.None this throws IllegalArgumentException before any sorting
        // happens.
        return groupingCriteria.group(devices).mapValues { (_, devices) ->
            this.sortingCriteria.sort(devices)
        }
    }

    fun establishTheOrderForUngroupedType(
        devices: Collection<DeviceDomainModel>
    ): Collection<DeviceDomainModel> {
        return sortingCriteria.sort(devices)
    }
}
