/*
 * Creates a new NetworkTrafficPriorityRequestMapper with no arguments on every invoke. It is an
 * object because it reads nothing from the module.
 */
package com.galdenix.networktraffic.priority.common.di

import app.networktraffic.NetworkTrafficPriorityRequestMapper

internal object PriorityEnablementRequestDataToApiMapperFactory : Function0<NetworkTrafficPriorityRequestMapper> {

    override fun invoke(): NetworkTrafficPriorityRequestMapper {
        return NetworkTrafficPriorityRequestMapper()
    }
}
