package com.galdenix.wifi.domain.node.model

/** The hardware model of a node; [Other] keeps the model name the cloud gave. */
sealed class NodeModelType {
    object Pod : NodeModelType()
    object HH2K : NodeModelType()
    object HH3K : NodeModelType()
    object SuperPod : NodeModelType()
    object SuperPodAx : NodeModelType()
    object SuperPodLte : NodeModelType()
    object SuperPod6E : NodeModelType()
    object SmartThingsHub : NodeModelType()
    data class Other(val model: String) : NodeModelType()
}
