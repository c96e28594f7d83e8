package h71

import com.galdenix.wifi.domain.person.model.EmployeeOnsiteDomainModel

/** The people the cloud counts at the location: [Empty] when nobody is there. */
sealed class PersonsAtLocationStateDomainModel {
    abstract val people: List<EmployeeOnsiteDomainModel>

    data class AtLocation(override val people: List<EmployeeOnsiteDomainModel>) : PersonsAtLocationStateDomainModel()

    object Empty : PersonsAtLocationStateDomainModel() {
        override val people: List<EmployeeOnsiteDomainModel> = emptyList()
    }
}
