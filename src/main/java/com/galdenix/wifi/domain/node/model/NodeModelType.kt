package com.galdenix.wifi.domain.node.model

/** The hardware model of a node; [Other] keeps the model name the cloud gave. */
sealed class NodeModelType {
    object Pod : NodeModelType()
    object SuperPod : NodeModelType()
    object SuperPodAx : NodeModelType()
    object SuperPodLte : NodeModelType()
    object SmartThingsHub : NodeModelType()
    data class Other(val model: String) : NodeModelType()
}
