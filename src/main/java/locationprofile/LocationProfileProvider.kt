package locationprofile

import com.galdenix.wifi.domain.location.model.ProfileTypeDomainModel

/** Gives the profile type that a new location is made with. */
interface LocationProfileProvider {
    fun provide(): ProfileTypeDomainModel

    fun getProfile(): ProfileTypeDomainModel = provide()
}
