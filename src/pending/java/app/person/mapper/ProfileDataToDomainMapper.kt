/*
 * Lifts a ProfileDataModel into a persondomain.ProfileDomainModel, case for case. Together with
 * ProfileDomainToDataMapper it forms a round trip in which each of the seven profiles, Unknown
 * included, comes back as itself.
 */
package app.person.mapper

import com.galdenix.wifi.data.person.model.ProfileDataModel
import domainmapper.DomainMapper
import persondomain.ProfileDomainModel

internal class ProfileDataToDomainMapper : DomainMapper<ProfileDataModel, ProfileDomainModel>() {
    override fun mapInternal(input: ProfileDataModel): ProfileDomainModel {
        return when (input) {
            ProfileDataModel.Adult -> ProfileDomainModel.Adult
            ProfileDataModel.Employee -> ProfileDomainModel.Employee
            ProfileDataModel.Household -> ProfileDomainModel.Household
            ProfileDataModel.Kid -> ProfileDomainModel.Kid
            ProfileDataModel.Senior -> ProfileDomainModel.Senior
            ProfileDataModel.Teen -> ProfileDomainModel.Teen
            ProfileDataModel.Unknown -> ProfileDomainModel.Unknown
        }
    }
}
