/*
 * Creates a new PriorityCategoryDataToApiMapper with no constructor arguments on every invoke.
 */
package com.galdenix.networktraffic.priority.common.di

import networkprioritymapper.PriorityCategoryDataToApiMapper

internal object PriorityCategoryDataToApiMapperFactory : Function0<PriorityCategoryDataToApiMapper> {

    override fun invoke(): PriorityCategoryDataToApiMapper {
        return PriorityCategoryDataToApiMapper()
    }
}
