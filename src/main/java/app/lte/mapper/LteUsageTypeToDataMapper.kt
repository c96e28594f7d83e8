/*
 * Converts the domain usage type into its data-layer form, one case per value: Mobile to Mobile
 * and Wifi to Wifi.
 */
package app.lte.mapper

import app.data.serialization.BaseMapperDecoder
import datamodel.LteUsageTypeData
import domain.LteUsageType

/**
 * Maps [LteUsageType] to [LteUsageTypeData].
 */
internal class LteUsageTypeToDataMapper : BaseMapperDecoder<LteUsageType, LteUsageTypeData>() {

    /**
     * There is no else branch, so each new domain usage type must get a case here.
     */
    override fun mapValue(input: LteUsageType): LteUsageTypeData =
        when (input) {
            LteUsageType.Mobile -> LteUsageTypeData.Mobile
            LteUsageType.Wifi -> LteUsageTypeData.Wifi
        }
}
