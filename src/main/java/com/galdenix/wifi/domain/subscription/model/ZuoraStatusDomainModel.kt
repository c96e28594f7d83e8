package com.galdenix.wifi.domain.subscription.model

/** The billing system's status of a subscription: active, or anything else. */
enum class ZuoraStatusDomainModel {
    Active,
    Unknown,
}
