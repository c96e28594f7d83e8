/*
 * A closed set of two profile types, letting when-checks be exhaustive.
 */
package com.galdenix.wifi.domain.location.model

sealed class ProfileTypeDomainModel {
    object SmallBusiness : ProfileTypeDomainModel()
    object Auto : ProfileTypeDomainModel()
}
