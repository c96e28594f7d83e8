/*
 * Response body for a person's timeout settings: frozen flag, suspended template, available time
 * templates and auto-expire settings.
 */
package com.galdenix.common.data.timeout.model.person

import com.galdenix.common.data.timeout.model.TimeoutAutoExpireApiModel
import com.galdenix.common.data.timeout.model.TimeoutTemplateApiModel
import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx.serialization rejects input missing any field.
 */
@Serializable
data class PersonTimeoutResponseApiModel(
    val frozen: Boolean,
    val suspended: TimeoutTemplateApiModel,
    val timeTemplates: List<TimeoutTemplateApiModel>,
    val autoExpire: TimeoutAutoExpireApiModel
)
