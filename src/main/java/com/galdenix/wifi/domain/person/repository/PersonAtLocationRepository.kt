package com.galdenix.wifi.domain.person.repository

import com.galdenix.wifi.domain.person.model.EmployeeOnsiteDomainModel

/** The people of the location who are at the location now. */
interface PersonAtLocationRepository {
    suspend fun getPeopleAtLocation(): List<EmployeeOnsiteDomainModel>
}
