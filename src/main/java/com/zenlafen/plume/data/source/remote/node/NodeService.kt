/*
 * Retrofit declarations for a location's nodes: the full force graph, one node's details, and node
 * removal. Each call is addressed by customer and location, and single-node calls also use a
 * serial number.
 */
package com.zenlafen.plume.data.source.remote.node

import com.zenlafen.plume.domain.entity.homefacade.ForceGraph
import com.zenlafen.plume.domain.entity.node.Node
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

interface NodeService {
    /**
     * The fixed version=full query is part of the relative URL, so every call requests the full
     * graph.
     */
    @GET("Customers/{userId}/locations/{locationId}/forceGraph?version=full")
    fun getForceGraph(
        @Path("userId") userId: String,
        @Path("locationId") locationId: String
    ): Single<ForceGraph>

    @GET("Customers/{userId}/locations/{locationId}/nodes/{serialNumber}")
    fun getNodeDetails(
        @Path("userId") userId: String,
        @Path("locationId") locationId: String,
        @Path("serialNumber") serialNumber: String
    ): Single<Node>

    @DELETE("Customers/{userId}/locations/{locationId}/nodes/{serialNumber}")
    fun deleteNode(
        @Path("userId") userId: String,
        @Path("locationId") locationId: String,
        @Path("serialNumber") serialNumber: String
    ): Completable
}
