/*
 * Freeze state without serialization annotations.
 */
package com.galdenix.common.data.timeout.model

/**
 * Unlike the API model, suspended and timeTemplates cannot be null, defaulting to a blank template
 * and an empty list.
 */
data class FreezeDataModel(
    var isFrozen: Boolean = false,
    var suspended: TimeTemplateDataModel = TimeTemplateDataModel(),
    var autoExpire: TimeoutAutoExpireDataModel? = null,
    var timeTemplates: Collection<TimeTemplateDataModel> = emptyList(),
)
