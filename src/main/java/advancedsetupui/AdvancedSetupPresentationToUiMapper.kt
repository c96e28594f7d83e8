package advancedsetupui

import advancedsetupstate.AdvancedSetupPodCard
import android.content.res.Resources
import com.zenlafen.plume.iguana.R

/** A pod as the advanced setup shows it: its name and whether it is online. */
data class AdvancedSetupPodCardUiModel(
    val nodeId: String,
    val title: String,
    val subtitle: String,
)

class AdvancedSetupPresentationToUiMapper(private val resources: Resources) {

    fun List<AdvancedSetupPodCard>.toUi(): List<AdvancedSetupPodCardUiModel> = map { pod ->
        AdvancedSetupPodCardUiModel(
            nodeId = pod.nodeId,
            title = pod.name,
            subtitle = resources.getString(
                if (pod.isConnected) R.string.advanced_setup_pod_online else R.string.advanced_setup_pod_offline
            )
        )
    }
}
