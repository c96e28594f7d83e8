/*
 * Holds an fqdn with an optional ttl and reason, passable through a Parcel via @Parcelize or
 * through Java serialization.
 */
package com.zenlafen.plume.data.model.entity

import android.os.Parcelable

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class QuarantineRequest(
    val fqdn: String,
    val ttl: Long? = null,
    val reason: QuarantineReason? = null
) : Parcelable, Serializable
