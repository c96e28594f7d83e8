package com.galdenix.topology.presentation.topologyactions.viewmodel

/** One-off events of the topology actions sheet: it has none of its own yet. */
sealed class TopologyActionsEvent
