/*
 * Represents a deeplink request outcome: either the deeplink string or an integer error code.
 */
package com.galdenix.wifi.data.outsidehomeprotection.model

sealed class RegistrationDeeplinkDataModel {
    data class Success(val deeplink: String) : RegistrationDeeplinkDataModel()

    data class Failure(val errorCode: Int) : RegistrationDeeplinkDataModel()
}
