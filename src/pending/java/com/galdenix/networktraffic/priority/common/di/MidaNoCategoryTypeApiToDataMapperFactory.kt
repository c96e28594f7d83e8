/*
 * Creates a new MidaNoCategoryTypeApiToDataMapper with no arguments each time it is invoked, and
 * reads nothing from the module.
 */
package com.galdenix.networktraffic.priority.common.di

import networkprioritymapper.MidaNoCategoryTypeApiToDataMapper

internal object MidaNoCategoryTypeApiToDataMapperFactory : Function0<MidaNoCategoryTypeApiToDataMapper> {

    override fun invoke(): MidaNoCategoryTypeApiToDataMapper {
        return MidaNoCategoryTypeApiToDataMapper()
    }
}
