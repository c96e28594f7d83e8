/*
 * Reduces a NewPersonDomainModel to NewPersonInfoData. It converts the identifier with
 * ConverterUtils and drops isAppAccessSetupEnabled, which NewPersonInfoMapper must be given
 * separately when mapping back.
 */
package app.person.mapper

import app.data.serialization.BaseMapperDecoder
import converter.ConverterUtils
import newperson.NewPersonDomainModel
import persondata.NewPersonInfoData

internal class PersonInfoDataMapper : BaseMapperDecoder<NewPersonDomainModel, NewPersonInfoData>() {
    override fun mapValue(input: NewPersonDomainModel): NewPersonInfoData {
        return NewPersonInfoData(
            identifier = ConverterUtils.convert(input.identifier),
            name = input.name,
            email = input.email
        )
    }
}
