package com.zenlafen.plume.domain.entity.person

/** A person of the location as the screens list it; [homeAwayNotification] is null while unset. */
data class PersonUiModel(
    val id: String,
    val name: String,
    val imageId: String?,
    val homeAwayNotification: Boolean?,
)
