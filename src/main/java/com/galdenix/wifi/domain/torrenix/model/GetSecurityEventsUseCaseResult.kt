/*
 * Holds a list of security events with a flag and a timestamp for loading more.
 */
package com.galdenix.wifi.domain.torrenix.model

import com.galdenix.wifi.domain.torrenix.model.event.SecurityEventInfoDomainModel

data class GetSecurityEventsUseCaseResult(
    val shouldLoadMore: Boolean,
    val loadMoreFromTimestamp: Long,
    val events: List<SecurityEventInfoDomainModel>
)
