package mapper

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.galdenix.networktraffic.monitoring.ui.details.viewholder.MonitoringCategoryUiModel
import trafficmonitoring.MonitoringEnablementState
import trafficmonitoring.NetworkTrafficCategory

/** Whether the monitoring details show monitoring as on. */
data class MonitoringEnablementUiModel(val isEnabled: Boolean)

class MonitoringEnablementPresentationToMonitoringEnablementUiModelMapper {
    fun map(state: MonitoringEnablementState): MonitoringEnablementUiModel =
        MonitoringEnablementUiModel(isEnabled = state == MonitoringEnablementState.Enabled)
}

class MonitoringDetailsCategoryPresentationToUiMapper {
    fun map(category: NetworkTrafficCategory): MonitoringCategoryUiModel =
        MonitoringCategoryUiModel(id = category.id, name = category.name, devicesCount = category.devicesCount)
}

/** A notification about a traffic classification, shown over the screen that asks for it. */
class MonitoringNotificationUiModel(private val classification: String) {
    fun withAction(fragment: Fragment) {
        Toast.makeText(fragment.requireContext(), classification, Toast.LENGTH_SHORT).show()
    }
}

class MonitoringClassificationToNotificationUiMapper {
    fun map(classification: String): MonitoringNotificationUiModel = MonitoringNotificationUiModel(classification)
}

/** Handed to the monitoring details by the component; the screen reads nothing from it yet. */
class MonitoringDetailsMapper
