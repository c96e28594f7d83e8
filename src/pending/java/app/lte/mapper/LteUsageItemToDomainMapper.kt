/*
 * Copies the type and amount of a usage item into the domain usage item without converting them.
 */
package app.lte.mapper

import datamodel.LteUsageItemData
import domainmapper.DomainMapper
import domain.LteUsageItem

/**
 * Maps [LteUsageItemData] to [LteUsageItem]
 */
internal class LteUsageItemToDomainMapper : DomainMapper<LteUsageItemData, LteUsageItem>() {

    override fun mapInternal(input: LteUsageItemData): LteUsageItem {
        with(input) {
            return LteUsageItem(
                type = type,
                amount = amount
            )
        }
    }
}
