/*
 * Builds a timeout state mapper from a time provider and a timeout template mapper, both read from
 * their injected scopes on each invoke.
 */
package com.galdenix.wifi.data.di

import app.timeout.mapper.TimeoutStateMapper
import dependency.DependencyScope

internal class DeviceTimeoutResponseToStateMapperProvider(
    private val timeProviderProvider: DependencyScope,
    private val timeoutTemplateApiToDataModelMapperProvider: DependencyScope
) : () -> Any {

    override fun invoke() =
        TimeoutStateMapper(
            timeProvider = timeProviderProvider.value(),
            timeoutTemplateDataMapper = timeoutTemplateApiToDataModelMapperProvider.value()
        )

}
