/*
 * Closed set of two singleton profile kinds, Adult and Employee, for exhaustive when checks.
 */
package com.galdenix.common.data.authentication.model

sealed class PersonProfileDataModel {

    object Adult : PersonProfileDataModel()

    object Employee : PersonProfileDataModel()

}
