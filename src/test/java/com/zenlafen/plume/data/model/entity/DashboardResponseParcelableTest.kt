/*
 * Fills in the mock dashboard response and round-trips it through a Parcel with Parceler. It
 * checks nested values, data units, chart entries, null speed-test fields and a shared reference.
 * crossParcel writes the wrapped response, rewinds, reads it back and recycles the parcel in
 * finally, so the parcel goes back to the pool even when unwrap throws.
 */
package com.zenlafen.plume.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardResponseParcelableTest {

    private fun crossParcel(response: DashboardResponse): DashboardResponse {
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(Parcels.wrap(response), 0)
            parcel.setDataPosition(0)
            // The test class loader lets the parcel resolve the Parcelable that Parceler generates
            // for DashboardResponse.
            return Parcels.unwrap(parcel.readParcelable<Parcelable>(javaClass.classLoader))
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun aFetchedDashboardCrossesAParcelWhole() {
        // mockData must supply a day chart with at least four entries, since chart[3] is compared
        // after the round trip.
        val response = DashboardResponse.mockData()
        response.dashboard.isp = "Example ISP"
        response.dashboard.autoRun.enable = true
        response.dashboard.mostRecent.apply {
            download = 412.5f
            upload = 38.25f
            timestamp = 1765800000000L
        }
        response.day.average = Bandwidth().apply {
            download = 1.5f
            downloadUnits = DataUnit.GB
            upload = 220f
            uploadUnits = DataUnit.MB
        }
        // mostActive is nullable, and the test needs the mock data to provide a list; !! fails the
        // test otherwise.
        response.day.devices.mostActive!!.add(DeviceConsumption().apply {
            mac = "aa:bb:cc:dd:ee:01"
            name = "Laptop"
            download = 700f
            downloadUnits = DataUnit.MB
            cumulativeDownload = 900f
        })
        // Aliasing month to week sets up the identity check at the end of the test.
        response.month = response.week

        val back = crossParcel(response)

        assertEquals("Example ISP", back.dashboard.isp)
        assertEquals(true, back.dashboard.autoRun.enable)
        // A delta of 0f demands exact equality, which holds because 412.5 is exactly representable
        // as a float.
        assertEquals(412.5f, back.dashboard.mostRecent.download!!, 0f)
        assertEquals(1765800000000L, back.dashboard.mostRecent.timestamp)
        assertEquals(DataUnit.GB, back.day.average.downloadUnits)
        assertEquals(DataUnit.MB, back.day.average.uploadUnits)
        val device = back.day.devices.mostActive!!.single()
        assertEquals("aa:bb:cc:dd:ee:01", device.mac)
        assertEquals(DataUnit.MB, device.downloadUnits)
        // 900 is also exact as a float, so the zero delta cannot fail from rounding.
        assertEquals(900f, device.cumulativeDownload, 0f)
        assertEquals(response.day.chart.size, back.day.chart.size)
        assertEquals(response.day.chart[3].timestamp, back.day.chart[3].timestamp)
        // One period chart held twice comes back as one object.
        assertSame(back.week, back.month)
    }

    @Test
    fun aDashboardWithNoSpeedTestYetCrossesAParcel() {
        // A default response has no speed test yet, so the mostRecent fields start as null and
        // must come back as null rather than 0.
        val back = crossParcel(DashboardResponse())

        assertNull(back.dashboard.mostRecent.download)
        assertNull(back.dashboard.mostRecent.upload)
        assertNull(back.dashboard.mostRecent.timestamp)
    }
}
