/*
 * Carries one account's modem, bandwidth, billing-cycle and usage figures as an immutable value.
 */
package com.zenlafen.plume.data.model.entity

data class IspDashboardAccount(
    val modemId: String,
    val baseBandwidth: String,
    val billingCycle: Int,
    val maxUploadSpeed: Long,
    val maxDownloadSpeed: Long,
    val minDownloadSpeed: Long,
    val totalUsageSinceLastBill: Long,
    val isUnlimited: Boolean,
) {
    companion object {
        /**
         * Builds an instance with every number zero and the flag false.
         */
        fun empty() = IspDashboardAccount("", "", 0, 0L, 0L, 0L, 0L, false)
    }
}
