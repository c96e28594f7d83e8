package app.networktraffic

import android.support.v4.media.b_2
import app.traffic.NetworkTrafficMonitoringDataModel
import com.galdenix.networktraffic.priority.datasource.networkawareness.model.PriorityEnablementModel
import com.galdenix.networktraffic.priority.datasource.networkawareness.model.PriorityEnablementState

class PriorityEnablementStateMapper : b_2<PriorityEnablementModel, NetworkTrafficMonitoringDataModel>() {
    /**
     * Only ENABLE yields isCapable true. Every other state maps to false, including any state
     * added later.
     */
    override fun q(input: PriorityEnablementModel): NetworkTrafficMonitoringDataModel = NetworkTrafficMonitoringDataModel(
        isCapable = input.state == PriorityEnablementState.ENABLE
    )
}
