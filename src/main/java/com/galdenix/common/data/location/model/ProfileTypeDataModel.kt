/*
 * Data-layer profile type, with one singleton object for each of the two profile kinds.
 */
package com.galdenix.common.data.location.model

sealed class ProfileTypeDataModel {
    object SmallBusiness : ProfileTypeDataModel()
    object Auto : ProfileTypeDataModel()
}
