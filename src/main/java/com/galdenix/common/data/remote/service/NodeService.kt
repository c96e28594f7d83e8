/*
 * Declares Retrofit endpoints on the nodes resource: a GET listing all nodes, a POST claim sending
 * a request body, and a PUT for one node addressed by serial number.
 */
package com.galdenix.common.data.remote.service

import com.galdenix.common.data.core.model.ClaimNodesResponseApiModel
import com.galdenix.common.data.core.model.NodeClaimRequestApiModel
import com.galdenix.common.data.core.model.NodesResponseApiModel
import com.galdenix.common.data.model.PutPodRequest
import com.zenlafen.plume.domain.entity.node.Node

import io.reactivex.Maybe

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface NodeService {
    @GET("nodes")
    fun nodes(): Call<NodesResponseApiModel>

    /**
     * claim returns Maybe rather than the Call used by the other methods.
     */
    @POST("nodes")
    fun claim(@Body nodeClaimRequest: NodeClaimRequestApiModel): Maybe<ClaimNodesResponseApiModel>

    /**
     * The umid argument fills the serialNumber path segment, and the response body is parsed as a
     * Node.
     */
    @PUT("nodes/{serialNumber}")
    fun putPodName(
        @Path("serialNumber") umid: String?,
        @Body putPodRequest: PutPodRequest?
    ): Call<Node>
}
