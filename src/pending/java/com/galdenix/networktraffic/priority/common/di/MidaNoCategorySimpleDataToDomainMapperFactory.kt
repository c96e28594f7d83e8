/*
 * Creates a new MidaNoCategorySimpleDataToDomainMapper with no arguments on every invoke. As an
 * object, the factory keeps no module reference.
 */
package com.galdenix.networktraffic.priority.common.di

import networkprioritydatamapper.MidaNoCategorySimpleDataToDomainMapper

internal object MidaNoCategorySimpleDataToDomainMapperFactory : Function0<MidaNoCategorySimpleDataToDomainMapper> {

    override fun invoke(): MidaNoCategorySimpleDataToDomainMapper {
        return MidaNoCategorySimpleDataToDomainMapper()
    }
}
