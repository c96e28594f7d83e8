/*
 * Freeze state whose properties are all var, so callers can update the frozen flag, suspended
 * template, auto-expire setting and templates in place.
 */
package com.galdenix.wifi.domain.timeout.model

data class FreezeDomainModel(
    var isFrozen: Boolean,
    var suspended: TimeTemplateDomainModel,
    var autoExpire: TimeoutAutoExpireDomainModel,
    var timeTemplates: Collection<TimeTemplateDomainModel>
)
