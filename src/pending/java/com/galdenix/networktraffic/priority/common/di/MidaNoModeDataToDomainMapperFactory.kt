/*
 * Creates a new MidaNoModeDataToDomainMapper with no arguments on each invoke, and reads nothing
 * from the module.
 */
package com.galdenix.networktraffic.priority.common.di

import networkprioritydatamapper.MidaNoModeDataToDomainMapper

internal object MidaNoModeDataToDomainMapperFactory : Function0<MidaNoModeDataToDomainMapper> {

    override fun invoke(): MidaNoModeDataToDomainMapper {
        return MidaNoModeDataToDomainMapper()
    }
}
