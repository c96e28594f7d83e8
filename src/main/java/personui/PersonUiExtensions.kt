package personui

import com.zenlafen.plume.domain.entity.person.PersonUiModel
import com.zenlafen.plume.domain.entity.security.SecurityPolicyOption
import com.zenlafen.plume.iguana.R

/** The person who holds the account's admin permission: the account's owner. */
fun PersonUiModel.isAccountOwner(): Boolean = permission.equals(PERMISSION_ADMIN, ignoreCase = true)

private const val PERMISSION_ADMIN = "admin"

/** The label of a content-access limit, as the security rows tell it. */
fun SecurityPolicyOption.toDescriptionRes(): Int = when (this) {
    SecurityPolicyOption.KIDS -> R.string.limit_access_kids
    SecurityPolicyOption.TEENAGERS -> R.string.limit_access_teenagers
    SecurityPolicyOption.ADULT -> R.string.limit_access_adult
    else -> R.string.limit_access_no_limit
}
