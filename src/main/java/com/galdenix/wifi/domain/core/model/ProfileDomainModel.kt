/*
 * Closed set of singleton profile kinds; since it is sealed, a when over it can cover every case
 * without an else.
 */
package com.galdenix.wifi.domain.core.model

sealed class ProfileDomainModel {
    object Employee : ProfileDomainModel()
    object Kid : ProfileDomainModel()
    object Teen : ProfileDomainModel()
    object Adult : ProfileDomainModel()
    object Senior : ProfileDomainModel()
    object Household : ProfileDomainModel()
    object Unknown : ProfileDomainModel()
}
