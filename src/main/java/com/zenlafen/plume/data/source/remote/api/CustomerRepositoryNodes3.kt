/*
 * Hand-written property reference to HomeFacade.nodes. get reads the list, and set casts the value
 * to a list and assigns it; a receiver that is not a HomeFacade throws ClassCastException.
 */
package com.zenlafen.plume.data.source.remote.api

import com.zenlafen.plume.domain.entity.homefacade.HomeFacade
import kotlin.jvm.internal.MutablePropertyReference1Impl

private object CustomerRepositoryNodes3 : MutablePropertyReference1Impl(HomeFacade::class.java, "nodes", "getNodes()Ljava/util/List;", 0) { 
    override fun get(receiver: Any?) = (receiver as HomeFacade).nodes

    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HomeFacade).nodes = value as List<Nothing>
    }
}
