/*
 * Creates a person API-to-data mapper around the priority mapper, which is obtained by calling
 * priorityApiToDataMapper() on every invoke.
 */
package com.galdenix.networktraffic.priority.common.di

import networkprioritymapper.MidaNoPersonApiToDataMapper

internal class MidaNoPersonApiToDataMapperFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<MidaNoPersonApiToDataMapper> {

    override fun invoke(): MidaNoPersonApiToDataMapper {
        return MidaNoPersonApiToDataMapper(module.priorityApiToDataMapper())
    }
}
