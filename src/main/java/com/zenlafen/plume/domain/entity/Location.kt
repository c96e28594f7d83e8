package com.zenlafen.plume.domain.entity

import com.zenlafen.plume.domain.entity.summary.SummaryResponse

/**
 * A location of the customer as the Customers API answers it (with its summary when asked to
 * include it), and a row of the local Location table.
 */
class Location(var id: String = "") {
    var name: String? = null
    var customerId: String? = null
    var serviceLevel: String? = null
    var primaryKey: Int? = null
    var summary: SummaryResponse? = null
}
