/*
 * Writes a GetDevicesResponse into an Android Parcel through its `GetDevicesResponse$$Parcelable`
 * wrapper and reads it back. The test checks that a null device list comes back null and an empty
 * list comes back empty.
 */
package com.galdenix.residential.data.device.model

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The device list travels in a parcel, and a missing list stays apart from an empty one. */
@RunWith(RobolectricTestRunner::class)
class GetDevicesResponseParcelableTest {

    private fun roundTrip(response: GetDevicesResponse): GetDevicesResponse {
        val parcel = Parcel.obtain()
        `GetDevicesResponse$$Parcelable`(response).writeToParcel(parcel, 0)
        // Without moving the position back to 0, reading would start where writing ended.
        parcel.setDataPosition(0)
        return `GetDevicesResponse$$Parcelable`.CREATOR.createFromParcel(parcel).parcel.also { parcel.recycle() }
    }

    @Test
    fun aMissingListAndAnEmptyListComeBackAsTheyWent() {
        assertNull(roundTrip(GetDevicesResponse()).devices)
        assertEquals(emptyList<Any>(), roundTrip(GetDevicesResponse().apply { devices = mutableListOf() }).devices)
    }
}
