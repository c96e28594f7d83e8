/*
 * Serializable record of one employee's id, image URL and selection flag.
 */
package com.galdenix.common.data.timeout.model

import kotlinx.serialization.Serializable

@Serializable data class EmployeeTimeoutDataModel(
    val employeeId: String, val imageUrl: String, val isSelected: Boolean
)
