package com.galdenix.common.data.core.model

/** The location's membership in the app facade, as the cloud sends it (read with Gson). */
typealias SubscriptionApiModel = com.zenlafen.plume.domain.entity.subscription.Subscription
