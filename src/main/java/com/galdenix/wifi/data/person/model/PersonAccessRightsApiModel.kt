package com.galdenix.wifi.data.person.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A person's access to the location as the cloud sends it. */
@Serializable
data class PersonAccessRightsApiModel(
    val accessType: AccessType = AccessType.NONE,
    val accountStatus: AccountStatus = AccountStatus.PENDING,
) {
    @Serializable
    enum class AccessType {
        @SerialName("owner") OWNER,
        @SerialName("admin") ADMIN,
        @SerialName("readOnly") READONLY,
        @SerialName("none") NONE,
    }

    /** PENDING comes first: the status mapper reads the first constant as pending. */
    @Serializable
    enum class AccountStatus {
        @SerialName("pending") PENDING,
        @SerialName("active") ACTIVE,
    }
}
