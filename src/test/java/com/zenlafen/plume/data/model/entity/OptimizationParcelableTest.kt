/*
 * Round-trips an Optimization through a Parcel with Parceler and checks that its state, change
 * time and uuid survive, and that an unset _version stays null.
 */
package com.zenlafen.plume.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OptimizationParcelableTest {

    @Test
    fun anOptimizationCrossesAParcelWhole() {
        val optimization = Optimization().apply {
            state = Optimization.State.IN_PROGRESS
            stateChangedAt = 1765800000000L
            uuid = "opt-1"
        }
        val parcel = Parcel.obtain()
        parcel.writeParcelable(Parcels.wrap(optimization), 0)
        // Rewinding to position 0 lets the read start at the written data.
        parcel.setDataPosition(0)

        val back = Parcels.unwrap<Optimization>(parcel.readParcelable<Parcelable>(javaClass.classLoader))

        assertEquals(Optimization.State.IN_PROGRESS, back.state)
        assertEquals(1765800000000L, back.stateChangedAt)
        assertEquals("opt-1", back.uuid)
        // _version is never set here, so it must come back null rather than as a default value.
        assertEquals(null, back._version)
    }
}
