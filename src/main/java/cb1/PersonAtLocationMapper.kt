package cb1

import com.galdenix.wifi.domain.person.model.EmployeeOnsiteDomainModel

/** A person at the location as the people screen lists it: since when the person is there. */
data class PersonAtLocationPresentationModel(
    val personId: String,
    val name: String,
    val imageUrl: String,
    val atLocationSince: Long
)

class PersonAtLocationMapper {

    fun toPresentation(model: EmployeeOnsiteDomainModel) = PersonAtLocationPresentationModel(
        personId = model.employeeId,
        name = model.name,
        imageUrl = model.imageUrl,
        atLocationSince = model.lastOnline
    )
}
