/*
 * Produces a fresh LteUsageRequestData from its constructor defaults; the empty request input is
 * never read.
 */
package app.lte.mapper

import app.data.serialization.BaseMapperDecoder
import ltedata.LteUsageRequestData
import ltedomain.LteUsageRequest

class EmptyUsageMapper : BaseMapperDecoder<LteUsageRequest.Empty, LteUsageRequestData>() {
    override fun mapValue(input: LteUsageRequest.Empty): LteUsageRequestData {
        return LteUsageRequestData()
    }
}
