package ij0

import com.zenlafen.plume.data.model.entity.IspDashboardResponse
import com.zenlafen.plume.presentation.ispDashboard.DashboardTab
import com.zenlafen.plume.presentation.ispDashboard.DataDirection

/** What the ISP dashboard shows: the cloud's last answer, the chosen period and the chosen direction. */
class DashboardModel {
    var dashboard: IspDashboardResponse? = null
    var tab: DashboardTab = DashboardTab.PREVIOUS_DAY
    var direction: DataDirection = DataDirection.Download
}
