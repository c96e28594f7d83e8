/*
 * Maps a persondomain.ProfileDomainModel back to ProfileDataModel as the exact inverse of
 * ProfileDataToDomainMapper. Unlike the other mappers here, this class is public rather than
 * internal.
 */
package app.person.mapper

import app.data.serialization.BaseMapperDecoder
import com.galdenix.wifi.data.person.model.ProfileDataModel
import persondomain.ProfileDomainModel

class ProfileDomainToDataMapper : BaseMapperDecoder<ProfileDomainModel, ProfileDataModel>() {

    override fun mapValue(input: ProfileDomainModel): ProfileDataModel {
        // Keep these branches matched with ProfileDataToDomainMapper, or a profile would change on
        // a domain-to-data-to-domain round trip.
        return when (input) {
            ProfileDomainModel.Adult -> ProfileDataModel.Adult
            ProfileDomainModel.Employee -> ProfileDataModel.Employee
            ProfileDomainModel.Household -> ProfileDataModel.Household
            ProfileDomainModel.Kid -> ProfileDataModel.Kid
            ProfileDomainModel.Senior -> ProfileDataModel.Senior
            ProfileDomainModel.Teen -> ProfileDataModel.Teen
            ProfileDomainModel.Unknown -> ProfileDataModel.Unknown
        }
    }
}
