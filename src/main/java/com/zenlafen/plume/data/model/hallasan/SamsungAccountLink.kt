/*
 * Immutable account link whose linked flag defaults to false when omitted.
 */
package com.zenlafen.plume.data.model.hallasan

data class SamsungAccountLink(
    val accountId: String,
    val samsungAccountLinked: Boolean = false
)
