package com.galdenix.wifi.data.person.model

import kotlinx.serialization.Serializable

/** The cloud's answer to adding a person: the new person's id and name. */
@Serializable
data class CreatedPerson(
    val id: String,
    val nickname: String,
)
