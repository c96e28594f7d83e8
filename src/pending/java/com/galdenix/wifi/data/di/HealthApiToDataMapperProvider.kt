/*
 * Returns a new health data mapper on every invoke, with no dependencies.
 */
package com.galdenix.wifi.data.di

import devicedata.HealthApiToDataMapper

internal object HealthApiToDataMapperProvider : () -> Any {

    override fun invoke() =
        HealthApiToDataMapper()

}
