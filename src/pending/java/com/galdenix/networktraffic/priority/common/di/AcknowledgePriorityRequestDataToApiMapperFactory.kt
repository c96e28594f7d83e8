/*
 * Creates a new AcknowledgePriorityRequestDataToApiMapper with no arguments on each invoke. As a
 * singleton object it holds no module reference.
 */
package com.galdenix.networktraffic.priority.common.di

import networkprioritymapper.AcknowledgePriorityRequestDataToApiMapper

internal object AcknowledgePriorityRequestDataToApiMapperFactory : Function0<AcknowledgePriorityRequestDataToApiMapper> {

    override fun invoke(): AcknowledgePriorityRequestDataToApiMapper {
        return AcknowledgePriorityRequestDataToApiMapper()
    }
}
