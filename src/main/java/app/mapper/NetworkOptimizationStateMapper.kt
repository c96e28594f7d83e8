/*
 * Turns the optimization state string from the API into a data-layer State value, recognizing
 * three exact, case-sensitive strings.
 */
package app.mapper

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.node.model.NetworkOptimizationDataModel

class NetworkOptimizationStateMapper : ApiToDataMapper<String, NetworkOptimizationDataModel.State>() {
    override fun mapInternal(input: String): NetworkOptimizationDataModel.State {
        // Any other string, including an empty or differently cased one, maps to Failed rather
        // than raising an error.
        return when(input) {
            "in_progress" -> NetworkOptimizationDataModel.State.InProgress
            "optimized" -> NetworkOptimizationDataModel.State.Optimized
            "initiated" -> NetworkOptimizationDataModel.State.Initiated
            else -> NetworkOptimizationDataModel.State.Failed
        }
    }
}
