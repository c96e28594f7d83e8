/*
 * Round-trips a Customer through an Android Parcel using Parceler's wrap and unwrap, and checks
 * that the plain fields, the verified flag and the nested partner account survive.
 */
package com.zenlafen.plume.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.zenlafen.plume.data.model.hallasan.UserIdentificationVO
import com.zenlafen.plume.data.model.hallasan.UserVO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomerParcelableTest {

    @Test
    fun aCustomerWithItsPartnerAccountCrossesAParcel() {
        val partnerUser = PartnerUser().apply {
            // The partner user holds one identification with one login id, and that id is what
            // partnerUserId must report after the round trip.
            UserVO = UserVO().apply { userIdentificationVO = listOf(UserIdentificationVO().apply { loginID = listOf("ada@partner.test") }) }
        }
        val customer = Customer("c-1", "Ada", "ada@example.test", "acct-1", "partner-1", partnerUser, emailVerified = true)

        val parcel = Parcel.obtain()
        parcel.writeParcelable(Parcels.wrap(customer), 0)
        // Rewinding to position 0 makes the read start where the write began; without it the read
        // would start past the written data.
        parcel.setDataPosition(0)
        // The test class loader lets the parcel find the Parcelable class that Parceler generates
        // for Customer.
        val copy = Parcels.unwrap<Customer>(parcel.readParcelable<Parcelable>(javaClass.classLoader))

        assertEquals(listOf("c-1", "Ada", "partner-1"), listOf(copy.id, copy.name, copy.partnerId))
        assertEquals("ada@partner.test", copy.partnerUserId)
        assertEquals(true, copy.emailVerified)
    }
}
