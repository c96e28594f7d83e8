/*
 * Tells whether a person is linked: Unassigned is one shared instance, and Assigned holds the
 * person.
 */
package com.galdenix.wifi.domain.settings.torrenix.model

import com.galdenix.wifi.domain.core.model.PersonDomainModel

sealed class PersonAssignmentDomainModel {
    object Unassigned : PersonAssignmentDomainModel()

    data class Assigned(
        val personDomainModel: PersonDomainModel
    ) : PersonAssignmentDomainModel()
}
