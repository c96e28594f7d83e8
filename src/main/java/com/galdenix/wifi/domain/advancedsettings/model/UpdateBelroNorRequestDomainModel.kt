/*
 * Either Default, which carries no data, or Custom, which requires primaryDns and allows
 * secondaryDns to be null.
 */
package com.galdenix.wifi.domain.advancedsettings.model

sealed class UpdateBelroNorRequestDomainModel {
    object Default : UpdateBelroNorRequestDomainModel()
    data class Custom(
        val primaryDns: String,
        val secondaryDns: String?,
    ) : UpdateBelroNorRequestDomainModel()
}
