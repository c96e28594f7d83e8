/*
 * Converts the domain usage input into its data form by copying its single value into
 * LteUsageInputData.
 */
package app.lte.mapper

import app.data.serialization.BaseMapperDecoder
import ltedata.LteUsageInputData
import ltedomain.LteUsageInput

class LteUsageInputMapper : BaseMapperDecoder<LteUsageInput, LteUsageInputData>() {
    override fun mapValue(input: LteUsageInput): LteUsageInputData {
        return LteUsageInputData(input.value)
    }
}
