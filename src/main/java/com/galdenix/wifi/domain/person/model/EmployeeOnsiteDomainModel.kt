/*
 * Describes an onsite employee by name, image URL, ID and a Long last-online value.
 */
package com.galdenix.wifi.domain.person.model

data class EmployeeOnsiteDomainModel(
    val name: String,
    val imageUrl: String,
    val lastOnline: Long,
    val employeeId: String
)
