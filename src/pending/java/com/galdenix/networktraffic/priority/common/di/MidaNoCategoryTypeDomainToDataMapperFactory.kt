/*
 * Creates a new MidaNoCategoryTypeDomainToDataMapper with no arguments on every invoke. Being an
 * object, it holds no module reference.
 */
package com.galdenix.networktraffic.priority.common.di

import networkprioritydatamapper.MidaNoCategoryTypeDomainToDataMapper

internal object MidaNoCategoryTypeDomainToDataMapperFactory : Function0<MidaNoCategoryTypeDomainToDataMapper> {

    override fun invoke(): MidaNoCategoryTypeDomainToDataMapper {
        return MidaNoCategoryTypeDomainToDataMapper()
    }
}
