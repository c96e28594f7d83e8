/*
 * A UUID lookup gives either the UUID or a Failed singleton that carries no error detail.
 */
package com.galdenix.wifi.data.outsidehomeprotection.model

sealed class UuidResultDataModel {
    data class Success(val uuid: String) : UuidResultDataModel()

    object Failed : UuidResultDataModel()
}
