/*
 * Hand-written mutable property reference for HomeFacade.devices. get returns the list, and set
 * assigns the value after an unchecked list cast; a non-HomeFacade receiver throws
 * ClassCastException.
 */
package com.zenlafen.plume.data.source.remote.api

import com.zenlafen.plume.domain.entity.homefacade.HomeFacade
import kotlin.jvm.internal.MutablePropertyReference1Impl

private object CustomerRepositoryRemoteDevicesObservable1 : MutablePropertyReference1Impl(HomeFacade::class.java, "devices", "getDevices()Ljava/util/List;", 0) { 
    override fun get(receiver: Any?) = (receiver as HomeFacade).devices

    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HomeFacade).devices = value as List<Nothing>
    }
}
