package topology

import android.os.Bundle
import androidx.navigation.NavArgs

/** The network picture's arguments: whether it should prompt to name the pods. */
data class TopologyFragmentArgs(private val showLabelPods: Boolean = false) : NavArgs {

    fun shouldShowLabelPods(): Boolean = showLabelPods

    companion object {
        const val SHOULD_SHOW_LABEL_PODS = "shouldShowLabelPods"

        @JvmStatic
        fun fromBundle(bundle: Bundle): TopologyFragmentArgs =
            TopologyFragmentArgs(bundle.getBoolean(SHOULD_SHOW_LABEL_PODS, false))
    }
}
