/*
 * Converts one API edge metadata object into data-layer edge metadata. The edge mapper calls it
 * only when an edge has metadata and builds its own default otherwise.
 */
package topology.data.mapper

import app.extensions.orZero
import app.mapper.Mapper
import com.galdenix.common.data.forcegraph.datasource.model.ForceGraphApiModel
import com.galdenix.common.data.forcegraph.model.ForceGraphDataModel

internal class ForceGraphEdgeMetadataMapper : Mapper() {
    /**
     * Any other input type throws ClassCastException at the cast below.
     */
    override fun map(input: Any): Any {
        // Null name becomes empty; channel and weight are passed through orZero.
        input as ForceGraphApiModel.EdgeMetadata
        return ForceGraphDataModel.EdgeMetadata(
            name = input.name.orEmpty(),
            channel = input.channel.orZero(),
            weight = input.weight.orZero(),
        )
    }

}
