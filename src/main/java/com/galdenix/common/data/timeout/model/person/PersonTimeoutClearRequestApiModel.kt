/*
 * Plain pair of person and template identifiers with data-class equality.
 */
package com.galdenix.common.data.timeout.model.person

data class PersonTimeoutClearRequestApiModel(
    val personId: String,
    val templateId: String
)
