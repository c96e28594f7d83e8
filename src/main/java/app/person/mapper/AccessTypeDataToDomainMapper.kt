/*
 * Converts a ProfileAccessDataModel into the ProfileDomainModel case with the same name, one to
 * one, so each of the four access profiles keeps its identity when it crosses from data to domain.
 */
package app.person.mapper

import domainmapper.DomainMapper
import persondata.ProfileAccessDataModel
import com.galdenix.wifi.domain.core.model.ProfileDomainModel

internal class AccessTypeDataToDomainMapper : DomainMapper<ProfileAccessDataModel, ProfileDomainModel>() {
    override fun mapInternal(input: ProfileAccessDataModel): ProfileDomainModel {
        return when (input) {
            ProfileAccessDataModel.Adult -> ProfileDomainModel.Adult
            ProfileAccessDataModel.Teen -> ProfileDomainModel.Teen
            ProfileAccessDataModel.Kid -> ProfileDomainModel.Kid
            ProfileAccessDataModel.Household -> ProfileDomainModel.Household
        }
    }
}
