/*
 * Holds a recommendation record and makes it Parcelable so it can travel inside Android Parcels.
 * writeToParcel writes the three leading strings, then the map size followed by alternating keys
 * and values, then recommendationString. The private Parcel constructor, reached through CREATOR,
 * reads the values back in that same order, so both sides must change together.
 */
package com.zenlafen.plume.data.source.local.firestore

import android.os.Parcel
import android.os.Parcelable

/**
 * A data structure to represent an anomaly recommendation.
 */
data class AnomalyRecommendation(
    val deviceCategory: String?,
    val displayName: String?,
    var patchUrl: String?,
    val localizedStrings: Map<String, String>,
    var recommendationString: String?
) : Parcelable {
    /**
     * No-argument constructor with every field null or empty, which mappers such as Firestore's
     * toObject need.
     */
    constructor() : this(null, null, null, emptyMap(), null)

    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        mutableMapOf<String?, String?>().apply {
            // Reads the count written by writeToParcel, then that many key/value pairs; a count of
            // zero gives an empty map.
            repeat(parcel.readInt()) { put(parcel.readString(), parcel.readString()) }
        } as Map<String, String>,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceCategory)
        parcel.writeString(displayName)
        parcel.writeString(patchUrl)
        with (localizedStrings) {
            parcel.writeInt(size)
            for (entry in entries) {
                parcel.writeString(entry.key)
                parcel.writeString(entry.value)
            }
        }
        parcel.writeString(recommendationString)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnomalyRecommendation> {
        override fun createFromParcel(parcel: Parcel): AnomalyRecommendation {
            return AnomalyRecommendation(parcel)
        }

        override fun newArray(size: Int): Array<AnomalyRecommendation?> {
            return arrayOfNulls(size)
        }
    }
}
