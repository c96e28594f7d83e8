package com.galdenix.wifi.data.subscription.model

/** The billing system's status of a subscription: active, or unknown when missing or unmapped. */
enum class ZuoraStatusDataModel {
    Active,
    Unknown,
}
