/*
 * Checks that ManageWebsitesType.PERSON survives a Parceler wrap, a write and read through an
 * Android Parcel, and an unwrap as the same constant, and that its path is persons.
 */
package com.zenlafen.plume.presentation.secureProtect

import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.RobolectricTestRunner

/** The website-list type travels in an intent wrapped by its Parcelable. */
@RunWith(RobolectricTestRunner::class)
class ManageWebsitesTypeParcelTest {

    @Test
    fun aWrappedTypeComesBackFromTheParcel() {
        val wrapped = Parcels.wrap(ManageWebsitesType.PERSON)!!
        val parcel = Parcel.obtain()
        parcel.writeParcelable(wrapped, 0)
        // The read must start from position 0, where the write began, or it would read past the
        // written data.
        parcel.setDataPosition(0)
        val read = parcel.readParcelable<Parcelable>(javaClass.classLoader)
        parcel.recycle()

        // assertSame, not assertEquals: the unwrapped value must be the enum instance itself.
        assertSame(ManageWebsitesType.PERSON, Parcels.unwrap<ManageWebsitesType>(read))
        assertEquals("persons", ManageWebsitesType.PERSON.path)
    }
}
