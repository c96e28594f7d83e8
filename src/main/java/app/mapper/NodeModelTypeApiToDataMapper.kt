/*
 * Classifies a raw model string from the API into a NodeModelType by exact, case-sensitive match,
 * grouping several model codes under one type.
 */
package app.mapper

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.domain.node.model.NodeModelType

class NodeModelTypeApiToDataMapper : ApiToDataMapper<String, NodeModelType>() {
    override fun mapInternal(input: String): NodeModelType {
        // Unknown codes are not dropped: they become Other carrying the original string, so an
        // empty input yields Other with an empty string.
        return when(input) {
            "Plume Pod v1.0" -> NodeModelType.Pod
            "HH2000" -> NodeModelType.HH2K
            "HH3000" -> NodeModelType.HH3K
            "PP203X", "PP152X", "PP302Z", "PP402Z", "PP213X" -> NodeModelType.SuperPod
            "PP403Z", "PP443Z", "LG443Z" -> NodeModelType.SuperPodAx
            "PP513Z", "PP503Z", "PP523Z" -> NodeModelType.SuperPodLte
            "PP603X" -> NodeModelType.SuperPod6E
            "ET-WV525", "ET-WV535" -> NodeModelType.SmartThingsHub
            else -> NodeModelType.Other(input)
        }
    }
}
