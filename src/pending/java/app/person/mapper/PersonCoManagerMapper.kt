/*
 * Packs a person data model, its senderType and a co-manager flag supplied by the caller into
 * PersonAccessData.
 */
package app.person.mapper

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.person.model.PersonDataModel
import persondata.PersonAccessData

class PersonCoManagerMapper : ApiToDataMapper<PersonCoManagerMapper.MapperInput, PersonAccessData>() {
    override fun mapInternal(input: MapperInput): PersonAccessData {
        with(input.person) {
            return PersonAccessData(this, this.senderType, input.isCoManagerEnabled)
        }
    }

    /**
     * Bundles both inputs so that the single-argument mapping hook can receive them together.
     */
    data class MapperInput(val person: PersonDataModel, val isCoManagerEnabled: Boolean)

}
