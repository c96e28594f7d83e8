/*
 * Bundles the inputs of one security events request: data context, event filter, start time and
 * result limit.
 */
package app.model.security

import com.galdenix.torrenix.domain.model.SecurityEventFilterType

data class SecurityEventsRequestDomainModel(
    val dataContext: datacontext.DeviceOwnerTimeoutContract,
    val eventFilter: SecurityEventFilterType,
    val startTime: String,
    val limit: Int,
)
