package com.zenlafen.plume.data.model.entity

import com.zenlafen.plume.domain.entity.summary.SummaryResponse

/**
 * A body of the Customers API (CustomerApi): the network mode that the location is switched to
 * (`PUT …/networkMode`).
 */
class NetworkModeRequest(val networkMode: SummaryResponse.NetworkMode?)
