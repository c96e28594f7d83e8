/*
 * Copies a data-layer edge metadata's name, channel and weight one-to-one into the domain
 * ForceGraphEdgeMetadata, with no defaults or conversion.
 */
package topology.data.mapper

import app.mapper.Mapper
import com.galdenix.common.data.forcegraph.model.ForceGraphDataModel
import topology.domain.model.ForceGraphEdgeMetadata

internal class ForceGraphEdgeToDomainMapper : Mapper() {
    override fun map(input: Any): Any {
        input as ForceGraphDataModel.EdgeMetadata
        return ForceGraphEdgeMetadata (
            name = input.name,
            channel = input.channel,
            weight = input.weight,
        )
    }
}
