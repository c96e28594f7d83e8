/*
 * Immutable value pairing an employee ID with an image URL and selection flag.
 */
package com.galdenix.wifi.domain.timeout.model

data class EmployeeTimeoutDomainModel(
    val employeeId: String,
    val imageUrl: String,
    val isSelected: Boolean
)
