/*
 * Creates a category API-to-data mapper from the category type mapper and a priority mapper.
 */
package com.galdenix.networktraffic.priority.common.di

import networkprioritymapper.CategoryApiToDataMapper

internal class CategoryApiToDataMapperFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<CategoryApiToDataMapper> {

    override fun invoke(): CategoryApiToDataMapper {
        // The category type mapper is read through value, while the priority mapper is obtained by
        // calling priorityApiToDataMapper().
        return module.midaNoCategoryTypeApiToDataMapper.value
            .let { CategoryApiToDataMapper(it, module.priorityApiToDataMapper()) }
    }
}
