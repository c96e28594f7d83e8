/*
 * Creates a new PriorityApiToDataMapper with no arguments each time it is invoked.
 */
package com.galdenix.networktraffic.priority.common.di

import networkprioritymapper.PriorityApiToDataMapper

internal object PriorityApiToDataMapperFactory : Function0<PriorityApiToDataMapper> {

    override fun invoke(): PriorityApiToDataMapper {
        return PriorityApiToDataMapper()
    }
}
