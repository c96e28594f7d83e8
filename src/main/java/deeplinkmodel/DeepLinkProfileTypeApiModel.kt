package deeplinkmodel

import com.galdenix.common.data.location.model.ProfileTypeApiModel
import kotlinx.serialization.Serializable

/** A deep link together with the profile type of the location it signs up. */
@Serializable
data class DeepLinkProfileTypeApiModel(
    val deepLink: String,
    val profileType: ProfileTypeApiModel
)
