/*
 * Copies the features field of the API model into NodeFeaturesDataModel as nodeFeaturesResponse,
 * with no conversion.
 */
package app.mapper

import io.reactivex.DataToApiMapper
import nodedata.NodeFeaturesApiModel
import nodedata.NodeFeaturesDataModel

class NodeFeatureConfigurationMapper : DataToApiMapper<NodeFeaturesApiModel, NodeFeaturesDataModel>() {
    override fun mapInternal(input: NodeFeaturesApiModel): NodeFeaturesDataModel {
        return NodeFeaturesDataModel(
            nodeFeaturesResponse = input.features
        )
    }
}
