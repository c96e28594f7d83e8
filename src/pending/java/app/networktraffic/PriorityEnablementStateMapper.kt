/*
 * Turns an API-layer priority enablement model into a traffic-monitoring data model. Its isCapable
 * flag records whether priority is switched on.
 */
package app.networktraffic

import android.support.v4.media.ApiToDataMapper
import app.traffic.NetworkTrafficMonitoringDataModel
import com.galdenix.networktraffic.priority.datasource.networkawareness.model.PriorityEnablementModel
import com.galdenix.networktraffic.priority.datasource.networkawareness.model.PriorityEnablementState

class PriorityEnablementStateMapper : ApiToDataMapper<PriorityEnablementModel, NetworkTrafficMonitoringDataModel>() {
    /**
     * Only PriorityEnablementState.ENABLE gives isCapable = true; every other state maps to false.
     */
    override fun mapInternal(input: PriorityEnablementModel): NetworkTrafficMonitoringDataModel = NetworkTrafficMonitoringDataModel(
        isCapable = input.state == PriorityEnablementState.ENABLE
    )
}
