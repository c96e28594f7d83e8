/*
 * Holds a request as either the single Default object or Custom, which has a primary DNS string
 * and an optional, nullable secondary.
 */
package com.galdenix.common.data.advancedsettings.model

sealed class UpdateBelroNorRequestDataModel {
    object Default : UpdateBelroNorRequestDataModel()

    data class Custom(
        val primaryDns: String,
        val secondaryDns: String?
    ) : UpdateBelroNorRequestDataModel()
}
