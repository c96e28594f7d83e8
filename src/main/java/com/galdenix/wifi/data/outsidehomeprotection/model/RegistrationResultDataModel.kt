/*
 * Holds a registration outcome as either a UUID string or an integer error code.
 */
package com.galdenix.wifi.data.outsidehomeprotection.model

sealed class RegistrationResultDataModel {
    data class Success(val uuid: String) : RegistrationResultDataModel()

    data class Failure(val errorCode: Int) : RegistrationResultDataModel()
}
