package app.lte.mapper

import app.data.serialization.BaseMapperDecoder
import datamodel.LteSingleValueData
import domain.LteSingleValue

/**
 * Mapper that allows to map [LteSingleValue] to [LteSingleValueData].
 */
internal class LteSingleValueToDataMapper : BaseMapperDecoder<LteSingleValue, LteSingleValueData>() {

    /**
     * Only the single value is carried over.
     */
    override fun mapValue(input: LteSingleValue) = LteSingleValueData(input.value)
}
