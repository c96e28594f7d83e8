/*
 * Carries person and template ids as strings; equal ids compare equal.
 */
package com.galdenix.common.data.timeout.model.person

data class PersonTimeoutClearRequestDataModel(
    val personId: String,
    val templateId: String
)
