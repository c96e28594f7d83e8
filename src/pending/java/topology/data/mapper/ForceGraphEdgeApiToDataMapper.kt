/*
 * Builds a data-model edge from an API edge, replacing null id, source, target and name with empty
 * strings. A separate mapper resolves the connection medium from the API medium together with the
 * metadata's name and channel. Metadata is mapped by its own mapper when present.
 */
package topology.data.mapper

import app.devicemapping.ConnectionMediumDataMapper
import app.mapper.Mapper
import com.galdenix.wifi.data.device.model.ConnectionMediumDataModel
import com.galdenix.common.data.forcegraph.datasource.model.ForceGraphApiModel
import com.galdenix.common.data.forcegraph.model.ForceGraphDataModel

internal class ForceGraphEdgeApiToDataMapper(
    private val edgeMetadataApiToDataModelMapper: ForceGraphEdgeMetadataMapper,
    private val connectionMediumApiToDataMapper: ConnectionMediumDataMapper,
) : Mapper() {
    override fun map(input: Any): Any {
        input as ForceGraphApiModel.Edge
        // When metadata is null, the medium mapper receives null for both name and channel
        // alongside the API medium.
        return ForceGraphDataModel.Edge(
            id = input.id.orEmpty(),
            sourceId = input.sourceId.orEmpty(),
            targetId = input.targetId.orEmpty(),
            name = input.name.orEmpty(),
            medium = connectionMediumApiToDataMapper.toOutput(
                ConnectionMediumDataMapper.ConnectionMediumMapperInput(
                    connectionMediumApiModel = input.connectionMedium,
                    name = input.metadata?.name,
                    channel = input.metadata?.channel,
                )
            ) as ConnectionMediumDataModel,
            metadata = input.metadata?.let {
                // Missing metadata becomes an EdgeMetadata with an empty name and zero for both
                // numeric fields, so the edge's metadata is never null.
                edgeMetadataApiToDataModelMapper.toOutput(it) as ForceGraphDataModel.EdgeMetadata
            } ?: ForceGraphDataModel.EdgeMetadata("", 0, 0),
        )
    }
}
