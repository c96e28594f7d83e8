/*
 * Marks a location as Owned or Managed, and both variants are singleton objects.
 */
package com.galdenix.wifi.domain.location.model

sealed class LocationTypeDomainModel {
    object Owned : LocationTypeDomainModel()
    object Managed : LocationTypeDomainModel()
}
