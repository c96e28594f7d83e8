/*
 * Creates a new HomeSecurityApiToDataMapper with no constructor arguments each time it is invoked.
 */
package com.galdenix.networktraffic.priority.common.di

import networkprioritymapper.HomeSecurityApiToDataMapper

internal object HomeSecurityApiToDataMapperFactory : Function0<HomeSecurityApiToDataMapper> {

    override fun invoke(): HomeSecurityApiToDataMapper {
        return HomeSecurityApiToDataMapper()
    }
}
