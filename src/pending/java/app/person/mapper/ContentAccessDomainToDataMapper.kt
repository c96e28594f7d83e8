/*
 * Maps a domain ContentAccessDomainModel to its same-named ContentAccessDataModel case for the
 * data layer; PersonDomainToDataMapper calls it through toData while building a PersonDataModel.
 */
package app.person.mapper

import app.data.serialization.BaseMapperDecoder
import newperson.ContentAccessDomainModel
import persondata.ContentAccessDataModel

internal class ContentAccessDomainToDataMapper : BaseMapperDecoder<ContentAccessDomainModel, ContentAccessDataModel>() {
    override fun mapValue(input: ContentAccessDomainModel): ContentAccessDataModel {
        // The when has no else branch, so a new domain case will not compile until it is mapped
        // here.
        return when (input) {
            ContentAccessDomainModel.NoLimits -> ContentAccessDataModel.NoLimits
            ContentAccessDomainModel.Kids -> ContentAccessDataModel.Kids
            ContentAccessDomainModel.Teenagers -> ContentAccessDataModel.Teenagers
            ContentAccessDomainModel.AdultAndSensitive -> ContentAccessDataModel.AdultAndSensitive
        }
    }
}
