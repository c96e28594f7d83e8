/*
 * Pairs a motionEventsEnabled flag with a Source, which Gson writes as its lowercase
 * SerializedName string.
 */
package com.zenlafen.plume.data.model.entity

import com.google.gson.annotations.SerializedName as c_2

class MeldaRoEventsEnabledRequest(
    private val motionEventsEnabled: Boolean,
    private val source: Source
) {

    enum class Source(private val value: String) {
        @c_2("user") USER("user"),
        @c_2("geofence") GEOFENCE("geofence");
    }
}
