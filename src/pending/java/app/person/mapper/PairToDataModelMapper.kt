/*
 * Copies the two fields of a domain pair, first and second, into a data pair, unchanged and in the
 * same order.
 */
package app.person.mapper

import app.data.serialization.BaseMapperDecoder
import persondata.PairDataModel
import persondomain.PairDomainModel

class PairToDataModelMapper : BaseMapperDecoder<PairDomainModel, PairDataModel>() {
    override fun mapValue(input: PairDomainModel) =
        PairDataModel(input.first, input.second)
}
