/*
 * Creates a new MidaNoCategoryDataToDomainMapper on each invoke. It needs no dependencies, so it
 * is a singleton object.
 */
package com.galdenix.networktraffic.priority.common.di

import networkprioritydatamapper.MidaNoCategoryDataToDomainMapper

internal object MidaNoCategoryDataToDomainMapperFactory : Function0<MidaNoCategoryDataToDomainMapper> {

    override fun invoke(): MidaNoCategoryDataToDomainMapper {
        return MidaNoCategoryDataToDomainMapper()
    }
}
