/*
 * Gives the string that describes a security policy option's content limit.
 */
package mapping

import androidx.annotation.StringRes
import com.zenlafen.plume.domain.entity.security.SecurityPolicyOption
import com.zenlafen.plume.iguana.R

/** The description of a content-access limit. */
object LimitAccess {

    /**
     * The options pair up: TEENAGERS with ADOLESCENT, and KIDS_AND_TEENAGERS with KIDS. Every
     * other option reads as no limit.
     */
    @StringRes
    fun getDescription(option: SecurityPolicyOption): Int = when (option) {
        SecurityPolicyOption.ADULT -> R.string.limit_access_adult
        SecurityPolicyOption.TEENAGERS, SecurityPolicyOption.ADOLESCENT -> R.string.limit_access_teenagers
        SecurityPolicyOption.KIDS_AND_TEENAGERS, SecurityPolicyOption.KIDS -> R.string.limit_access_kids
        else -> R.string.limit_access_no_limit
    }
}
