package com.galdenix.wifi.data.person.model

import kotlinx.serialization.Serializable

/** A person added with nothing but a name; the cloud answers it with its id filled in. */
@Serializable
data class PersonWithName(
    val id: String? = null,
    val nickname: String,
)
