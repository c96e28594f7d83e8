package com.zenlafen.plume.domain.entity

/**
 * A location of the customer as the Customers API answers it. Nothing in the build reads its fields yet.
 */
class Location
