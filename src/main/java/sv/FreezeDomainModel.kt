package sv

/** A device's or person's pause: its templates, timed pause and whether it is frozen now. */
data class FreezeDomainModel(
    val isFrozen: Boolean,
    val freezeTime: TimeTemplateDomainModel?,
    val timeoutExpire: TimeoutAutoExpireDomainModel?,
    val timeTemplates: List<TimeTemplateDomainModel>?,
    val isFrozenCalculated: Boolean,
    val frozenTemplate: TimeTemplateDomainModel?,
)
