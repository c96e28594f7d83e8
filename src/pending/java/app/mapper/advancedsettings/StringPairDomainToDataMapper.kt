/*
 * Carries the two-case StringPairDomainModel into StringPairData case for case, and a Value keeps
 * its first and second strings.
 */
package app.mapper.advancedsettings

import advancedsettingsdata.StringPairData
import advancedsettingsdomain.StringPairDomainModel
import app.data.serialization.BaseMapperDecoder
import javax.inject.Inject

class StringPairDomainToDataMapper @Inject constructor() :
    BaseMapperDecoder<StringPairDomainModel, StringPairData>() {

    override fun mapValue(input: StringPairDomainModel): StringPairData {
        // None stays None at this layer; the empty strings appear only later, in
        // StringPairDataToApiMapper.
        return when (input) {
            StringPairDomainModel.None -> StringPairData.None
            is StringPairDomainModel.Value -> StringPairData.Value(first = input.first, second = input.second)
        }
    }
}
