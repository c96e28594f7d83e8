/*
 * Maps each FilterTypeApiModel value (First, Second and Third) to the
 * DigitalSecurityFilterTypeModel value of the same name. Because the when is exhaustive, a new API
 * value fails to compile until it is mapped.
 */
package analytics.mapping

import app.data.serialization.BaseMapperDecoder
import securityapi.FilterTypeApiModel
import securitydata.DigitalSecurityFilterTypeModel

class FilterTypeMapper: BaseMapperDecoder<FilterTypeApiModel, DigitalSecurityFilterTypeModel>() {

    override fun mapValue(input: FilterTypeApiModel): DigitalSecurityFilterTypeModel {
        return when (input) {
            FilterTypeApiModel.First -> DigitalSecurityFilterTypeModel.First
            FilterTypeApiModel.Second -> DigitalSecurityFilterTypeModel.Second
            FilterTypeApiModel.Third -> DigitalSecurityFilterTypeModel.Third
        }
    }
}
