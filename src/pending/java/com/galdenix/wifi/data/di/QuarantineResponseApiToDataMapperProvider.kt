/*
 * Returns a new quarantine response data mapper on every invoke, with no dependencies.
 */
package com.galdenix.wifi.data.di

import quarantine.QuarantineResponseApiToDataMapper

internal object QuarantineResponseApiToDataMapperProvider : () -> Any {

    override fun invoke() =
        QuarantineResponseApiToDataMapper()

}
