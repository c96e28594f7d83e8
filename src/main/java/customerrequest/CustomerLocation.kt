package customerrequest

import com.galdenix.common.data.location.model.ProfileTypeApiModel
import kotlinx.serialization.Serializable

/** The first location of a new customer: its name and profile type. */
@Serializable
data class CustomerLocation(
    val name: String,
    val profileType: ProfileTypeApiModel
)
