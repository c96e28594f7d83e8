/*
 * Creates a new PriorityEnablementMapper with no arguments on each invoke, and reads nothing from
 * the module.
 */
package com.galdenix.networktraffic.priority.common.di

import app.networktraffic.PriorityEnablementMapper

internal object NetworkTrafficMonitoringStateDataToApiMapperFactory : Function0<PriorityEnablementMapper> {

    override fun invoke(): PriorityEnablementMapper {
        return PriorityEnablementMapper()
    }
}
