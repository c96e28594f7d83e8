/*
 * Builds one UsageEntry per usage sample, pairing each with the reference sample that has the same
 * timestamp.
 */
package lte.mapper

import android.support.v4.media.ApiToDataMapper
import domain.UsageEntry
import extensions.orZero
import remote.ListInput
import timemapper.LocalDateTimeToLongMapper

class UsageListMapper(private val localDateTimeToLongMapper: LocalDateTimeToLongMapper) :
    ApiToDataMapper<ListInput, List<UsageEntry>>() {
    /**
     * Matching uses exact timestamp equality and takes the first hit, and no match gives zero
     * through orZero. The output keeps the order and length of usages.
     */
    override fun mapInternal(
        from: ListInput,
    ): List<UsageEntry> = from.usages.map { usage ->
        UsageEntry(
            value = usage.value,
            reference = from.reference.firstOrNull { it.timestamp == usage.timestamp }?.value.orZero(),
            timestamp = localDateTimeToLongMapper.map(usage.timestamp)
        )
    }
}
