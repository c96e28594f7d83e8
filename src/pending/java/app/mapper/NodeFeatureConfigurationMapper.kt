package app.mapper

import io.reactivex.a_2
import nodedata.NodeFeaturesApiModel
import nodedata.NodeFeaturesDataModel

class NodeFeatureConfigurationMapper : a_2<NodeFeaturesApiModel, NodeFeaturesDataModel>() {
    override fun e(input: NodeFeaturesApiModel): NodeFeaturesDataModel {
        // The features response is carried over without any per-feature conversion.
        return NodeFeaturesDataModel(
            nodeFeaturesResponse = input.features
        )
    }
}
