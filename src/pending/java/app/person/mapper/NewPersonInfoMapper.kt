/*
 * Creates a NewPersonDomainModel from stored NewPersonInfoData plus an app-access flag that the
 * data does not carry. MapperInput bundles the two because the mapper takes a single input value.
 */
package app.person.mapper

import converter.ConverterUtils
import domainmapper.DomainMapper
import newperson.NewPersonDomainModel
import persondata.NewPersonInfoData

internal class NewPersonInfoMapper : DomainMapper<NewPersonInfoMapper.MapperInput, NewPersonDomainModel>() {
    override fun mapInternal(input: MapperInput): NewPersonDomainModel {
        val info = input.newPersonInfo
        // The identifier passes through ConverterUtils.convert, as in PersonInfoDataMapper, which
        // maps in the opposite direction.
        return NewPersonDomainModel(
            identifier = ConverterUtils.convert(info.identifier),
            name = info.name,
            email = info.email,
            isAppAccessSetupEnabled = input.isAppAccessSetupEnabled
        )
    }

    data class MapperInput(
        val newPersonInfo: NewPersonInfoData,
        val isAppAccessSetupEnabled: Boolean
    )
}
