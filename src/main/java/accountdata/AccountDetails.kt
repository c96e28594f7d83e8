package accountdata

import com.galdenix.common.data.location.model.ProfileTypeApiModel
import kotlinx.serialization.Serializable

/** The details of a new account: where the password is set and the location's profile type. */
@Serializable
data class AccountDetails(
    val resetPasswordLink: String,
    val profile: ProfileTypeApiModel
)
