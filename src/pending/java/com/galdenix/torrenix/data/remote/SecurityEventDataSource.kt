/*
 * Loads daily or hourly security event details through SecurityEventService. Each method converts
 * the request with the shared request mapper, calls the matching service method, and hands the
 * response to the daily or hourly mapper to get SecurityEventDetails. It keeps no state besides
 * its injected collaborators, so calls need no order.
 */
package com.galdenix.torrenix.data.remote

import detailsmapping.DailyEventDetailsApiToDataMapper
import detailsmapping.HourlyEventDetailsApiToDataMapper
import app.torrenix.mapping.SecurityEventsRequestMapper
import eventmodel.SecurityEventDetails
import eventmodel.SecurityEventRequestData

class SecurityEventDataSource(
    private val securityEventService: SecurityEventService,
    private val torreNixEventRequestDataToApiMapper: SecurityEventsRequestMapper,
    private val torreNixDailyEventDetailsApiToDataMapper: DailyEventDetailsApiToDataMapper,
    private val torreNixHourlyEventDetailsApiToDataMapper: HourlyEventDetailsApiToDataMapper
) {
    suspend fun dailyEventDetails(
        request: SecurityEventRequestData,
    ): Collection<SecurityEventDetails> {
        // Nothing here catches errors, so any exception from the mapper or the service reaches the
        // caller.
        return securityEventService.getDailyEvents(
            torreNixEventRequestDataToApiMapper(request)
        ).let(torreNixDailyEventDetailsApiToDataMapper::map)
    }

    suspend fun hourlyEventDetails(
        request: SecurityEventRequestData,
    ): Collection<SecurityEventDetails> {
        return securityEventService.getHourlyEvents(
            torreNixEventRequestDataToApiMapper(request)
        ).let(torreNixHourlyEventDetailsApiToDataMapper::map)
    }
}
