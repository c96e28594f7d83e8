/*
 * Builds the pod association mapper on each invoke; its only injected scope, named provider,
 * supplies the connection medium mapper.
 */
package com.galdenix.wifi.data.di

import app.devicemapping.PodAssociationMapper
import dependency.DependencyScope

internal class LeafToRootApiToDevicePodAssociationDataModelMapperProvider(
    private val provider: DependencyScope
) : () -> Any {

    override fun invoke() =
        PodAssociationMapper(
            connectionMediumDataMapper = provider.value()
        )

}
