/*
 * Serializes a HostAddress holding a GeoLocation through Java object streams and reads it back,
 * which works only if both classes are Serializable.
 */
package com.zenlafen.plume.data.model.security

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class HostAddressSerializableTest {

    @Test
    fun aHostAddressWithItsGeoLocationSerializesWhole() {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(HostAddress("203.0.113.7", GeoLocation("48.85", "2.35"))) }

        // use closes the stream after reading; the cast fails the test if any other type comes
        // back.
        val back = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() } as HostAddress

        assertEquals("203.0.113.7", back.value)
        assertEquals("48.85", back.geoLocation?.latitude)
        assertEquals("2.35", back.geoLocation?.longitude)
    }
}
