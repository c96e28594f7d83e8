package com.zenlafen.plume.domain.entity.network

/**
 * The answer of a cloud call that carries no data.
 */
class EmptyResponse
