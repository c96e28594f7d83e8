/*
 * Turns one API vertex into a data-layer vertex: a null id or name becomes an empty string, the
 * type is mapped, and metadata that is present goes to the vertex metadata mapper. The graph
 * mapper calls it for each element of a non-null vertex list.
 */
package topology.data.mapper

import app.mapper.Mapper
import com.galdenix.common.data.forcegraph.datasource.model.ForceGraphApiModel
import com.galdenix.common.data.forcegraph.model.ForceGraphDataModel

internal class ForceGraphVerticeApiToDataMapper(
    private val verticeMetadataApiToDataMapper: ForceGraphVerticeMetadataMapper,
) : Mapper() {
    override fun map(input: Any): Any {
        input as ForceGraphApiModel.Vertice
        return ForceGraphDataModel.Vertice(
            id = input.id.orEmpty(),
            name = input.name.orEmpty(),
            type = when (input.type) {
                ForceGraphApiModel.Type.DEVICE -> ForceGraphDataModel.Type.DEVICE
                // A null API type also maps to POD, so the data vertex always has a type.
                ForceGraphApiModel.Type.POD, null -> ForceGraphDataModel.Type.POD
            },
            metadata = input.metadata?.let {
                // Missing metadata yields rank 0 and empty strings for all five text fields.
                verticeMetadataApiToDataMapper.toOutput(it) as ForceGraphDataModel.VerticeMetadata
            } ?: ForceGraphDataModel.VerticeMetadata(0, "", "", "", "", "")
        )
    }
}
