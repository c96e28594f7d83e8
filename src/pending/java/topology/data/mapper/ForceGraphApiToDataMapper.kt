/*
 * Turns a force-graph API model into its data model by handing each edge and vertex to the
 * injected per-item mappers. A null edge or vertex list becomes an empty list, so the result never
 * holds null lists.
 */
package topology.data.mapper

import app.mapper.Mapper
import com.galdenix.common.data.forcegraph.datasource.model.ForceGraphApiModel
import com.galdenix.common.data.forcegraph.model.ForceGraphDataModel

internal class ForceGraphApiToDataMapper(
    private val edgeApiToDataModelMapper: ForceGraphEdgeApiToDataMapper,
    private val verticeApiModelToDataMapper: ForceGraphVerticeApiToDataMapper,
) : Mapper() {
    override fun map(input: Any): Any {
        // Any input that is not a ForceGraphApiModel fails here with ClassCastException.
        input as ForceGraphApiModel
        return ForceGraphDataModel(
            edges = input.edges?.map {
                edgeApiToDataModelMapper.toOutput(it) as ForceGraphDataModel.Edge
            } ?: listOf(),
            vertices = input.vertices?.map {
                verticeApiModelToDataMapper.toOutput(it) as ForceGraphDataModel.Vertice

            } ?: listOf(),
        )
    }
}
