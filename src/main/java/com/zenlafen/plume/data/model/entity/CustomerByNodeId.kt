package com.zenlafen.plume.data.model.entity

/**
 * A body of the Customers API (CustomerApi). Nothing in the build reads its fields yet.
 */
class CustomerByNodeId
