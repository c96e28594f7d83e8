/*
 * Builds monitoring details for a request by merging four source flows into one domain object:
 * monitoring state, categories for the requested duration, priority settings and the device. Data
 * flows from the request through the duration mapper into the categories source, and then through
 * combine into the details mapper. Priority changes go the other way, through the classification
 * mapper into the same priority source that details reads.
 */
package com.galdenix.networktraffic.monitoring.data.details.repository

import ex.ClassificationToPriorityTemplateDataMapper
import ex.MonitoringDurationDomainToDataMapper
import ex.NetworkTrafficMonitoringDetailsDataToDomainMapper
import gy0.DeviceSource
import jx.NetworkTrafficMonitoringCategoriesSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kx.NetworkTrafficDetails
import kx.NetworkTrafficDetailsRequest
import lx.NetworkTrafficMonitoringDetailsRepository
import oy.NetworkTrafficMonitoringSource
import qx.NetworkTrafficPriorityRequest
import ry.NetworkTrafficPrioritySource

internal class NetworkTrafficMonitoringDetailsDataRepository(
    private val networkTrafficMonitoringSource: NetworkTrafficMonitoringSource,
    private val networkTrafficMonitoringCategoriesSource: NetworkTrafficMonitoringCategoriesSource,
    private val networkTrafficPrioritySource: NetworkTrafficPrioritySource,
    private val deviceSource: DeviceSource,
    private val networkTrafficMonitoringDetailsDataToDomainMapper: NetworkTrafficMonitoringDetailsDataToDomainMapper,
    private val classificationToPriorityTemplateDataMapper: ClassificationToPriorityTemplateDataMapper,
    private val monitoringDurationDomainToDataMapper: MonitoringDurationDomainToDataMapper,
) : NetworkTrafficMonitoringDetailsRepository {
    /**
     * combine emits nothing until all four flows have emitted once. After that it re-runs the
     * mapper on any new value, pairing it with the latest values of the others. The duration
     * mapper runs once per call, so the category parameters stay fixed for the life of the
     * returned flow.
     */
    override suspend fun details(request: NetworkTrafficDetailsRequest): Flow<NetworkTrafficDetails?> =
        combine(
            networkTrafficMonitoringSource.fetch(),
            networkTrafficMonitoringCategoriesSource.fetch(
                params = monitoringDurationDomainToDataMapper.map(request)
            ),
            networkTrafficPrioritySource.fetch(),
            deviceSource.fetch()
        ) { monitoring, categories, priority, device ->
            networkTrafficMonitoringDetailsDataToDomainMapper.map(
                NetworkTrafficMonitoringDetailsDataToDomainMapper.Params(
                    monitoring = monitoring,
                    categories = if (monitoring.isEnabled) {
                        // While monitoring is enabled, categories with an empty detail list are
                        // dropped: three categories, one of them empty, give two.
                        categories.filter { it.categoryDetailsList.isNotEmpty() }
                    } else {
                        // When monitoring is disabled, every category from the source is
                        // discarded.
                        emptyList()
                    },
                    device = device,
                    priorityDevice = priority.priorityConfiguration?.priorityDevice
                )
            )
        }

    override suspend fun updatePriority(request: NetworkTrafficPriorityRequest) {
        // The request is converted to a priority template before it is stored.
        networkTrafficPrioritySource.setPriority(
            classificationToPriorityTemplateDataMapper.map(request)
        )
    }
}
