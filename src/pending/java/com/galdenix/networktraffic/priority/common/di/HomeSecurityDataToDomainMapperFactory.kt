/*
 * Creates a new HomeSecurityDataToDomainMapper with no arguments on every invoke, without touching
 * the module.
 */
package com.galdenix.networktraffic.priority.common.di

import networkprioritydatamapper.HomeSecurityDataToDomainMapper

internal object HomeSecurityDataToDomainMapperFactory : Function0<HomeSecurityDataToDomainMapper> {

    override fun invoke(): HomeSecurityDataToDomainMapper {
        return HomeSecurityDataToDomainMapper()
    }
}
