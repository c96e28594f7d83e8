/*
 * Projects a person data model onto PersonCapabilities by copying eight fields by name, without
 * converting any of them.
 */
package app.person.mapper

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.person.model.PersonDataModel
import persondata.PersonCapabilities

class PersonDataModelToCapabilitiesMapper : ApiToDataMapper<PersonDataModel, PersonCapabilities>() {
    /**
     * The result has the PersonCapabilities shape that
     * PersonDataToDomainModelMapper.PersonDomainMapperInput takes. The named arguments keep each
     * field tied to its source.
     */
    override fun mapInternal(input: PersonDataModel): PersonCapabilities =
        with(input) {
            PersonCapabilities(
                id = this.id,
                name = this.name,
                accountStatus = this.accountStatus,
                profile = this.profile,
                senderType = this.senderType,
                profileTags = this.profileTags,
                email = this.email,
                profileImages = this.profileImages
            )
        }
}
