package com.galdenix.wifi.domain.location.model

/** The user has no location that this app may use; [profileType] is the app's profile type. */
class NoValidLocationDomainException(val profileType: ProfileTypeDomainModel) :
    Exception("No valid location for profile $profileType")
