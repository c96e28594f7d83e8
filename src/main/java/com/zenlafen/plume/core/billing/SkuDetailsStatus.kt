package com.zenlafen.plume.core.billing

/** How a SKU details query ended, as PaymentManager.SkuDetailsCallback reports it. */
enum class SkuDetailsStatus {
    Success,
    Disconnected,
    ExpectedError,
    UnexpectedError,
}
