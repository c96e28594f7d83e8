/*
 * Builds one person's online-protection view by copying the person's id, name and profile image
 * URL and attaching that person's blocked count from the owner-grouped count map.
 */
package analytics.mapping

import com.galdenix.wifi.data.person.model.PersonModel
import domainmapper.DomainMapper
import extensions.orZero
import personprotection.PersonOnlineProtectionModel

/**
 * Maps input [MapperInput] to [PersonOnlineProtectionModel]
 */
class PersonOnlineProtectionMapper: DomainMapper<PersonOnlineProtectionMapper.MapperInput, PersonOnlineProtectionModel>() {

    data class MapperInput(
        val person: PersonModel,
        val ownerGroupedOnlineProtectionCountMap: Map<String, Int>
    )

    /**
     * Maps input [MapperInput] to [PersonOnlineProtectionModel]
     */
    override fun mapInternal(input: MapperInput): PersonOnlineProtectionModel {
        val id = input.person.id
        val name = input.person.name
        val imageUrl = input.person.profileImageUrl
        /**
         * The map is keyed by person id. A person with no entry gets a null lookup, which orZero
         * turns into the blocked value.
         */
        val onlineCollectionProtectionCount = input.ownerGroupedOnlineProtectionCountMap[id].orZero()
        return PersonOnlineProtectionModel(
            id = id,
            name = name,
            profileImageUrl = imageUrl,
            blocked = onlineCollectionProtectionCount
        )
    }
}
