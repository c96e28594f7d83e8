/*
 * Returns a new freeze response enabled-collection mapper on every invoke; it takes no
 * dependencies.
 */
package com.galdenix.wifi.data.di

import freezemapping.FreezeResponseEnabledCollectionMapper

internal object DeviceFreezeResponseApiToEnabledCollectionDataMapperProvider : () -> Any {

    override fun invoke() =
        FreezeResponseEnabledCollectionMapper()

}
