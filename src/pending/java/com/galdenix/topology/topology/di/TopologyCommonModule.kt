/*
 * Builds a TopologyDependencies from six collaborators that already exist, wrapping each one in a
 * Kotlin lazy.
 */
package com.galdenix.topology.topology.di

import cloud.CloudConfigurationAccessor
import com.galdenix.source.network.NetworkClient
import com.galdenix.topology.di.TopologyDependencies
import configuration.CloudEnvironmentAccessor
import configuration.NetworkClientConfigurationAccessor
import coroutine.CoroutineContextProvider
import nodestore.NodeStoreRedirectURIProvider

/**
 * Module class to help generate [TopologyDependencies]
 */
class TopologyCommonModule {
    /**
     * Each lazy block only returns the instance passed in, so nothing is built on first access and
     * every read yields that same object. The arguments are passed by position, so their order
     * must match the TopologyDependencies constructor.
     */
    fun providesTopologyTopologyDependencyModule(
        coroutineContextProvider: CoroutineContextProvider,
        networkClient: NetworkClient,
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        cloudEnvironmentConfigurationAccessor: CloudEnvironmentAccessor,
        networkClientConfigurationAccessor: NetworkClientConfigurationAccessor,
        nodeStoreRedirectURIProvider: NodeStoreRedirectURIProvider
    ) =
        TopologyDependencies(
            lazy { coroutineContextProvider },
            lazy { networkClient },
            lazy { cloudConfigurationAccessor },
            lazy { cloudEnvironmentConfigurationAccessor },
            lazy { networkClientConfigurationAccessor },
            lazy { nodeStoreRedirectURIProvider }
        )
}
