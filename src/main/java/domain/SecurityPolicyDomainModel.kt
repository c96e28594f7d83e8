package domain

import com.zenlafen.plume.domain.entity.security.SecurityPolicyOption

/** A content-access and protection policy (location, person or device) as the screens use it. */
data class SecurityPolicyDomainModel(
    val limitAccess: SecurityPolicyOption,
    val adBlocking: Boolean,
    val secureAndProtect: Boolean,
    val iotProtect: Boolean,
    val approvedWebsites: List<String>,
    val blockedWebsites: List<String>
)
