/*
 * Pairs PersonNetworkIdProviderSource, which writes a NetworkAccessIdDataModel as a string, with
 * PersonNetworkIdMapper, which reads it back. Both share one PersonNetworkIdProvider whose refresh
 * calls are counted.
 */
package app.networkaccess.data

import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import org.junit.Assert.assertEquals
import org.junit.Test
import person.PersonNetworkIdProvider

/** Network access ids: a person's network id is written as the cloud's string and read back. */
class PersonNetworkIdMapperTest {

    /**
     * Counts refresh() calls made through the shared provider by either mapper.
     */
    private var refreshes = 0
    private val provider = object : PersonNetworkIdProvider {
        override fun refresh() {
            refreshes++
        }
    }
    private val encode = PersonNetworkIdProviderSource(provider)
    private val decode = PersonNetworkIdMapper(provider)

    @Test
    fun idsRoundTripThroughTheCloudString() {
        for (id in listOf(NetworkAccessIdDataModel.Secure, NetworkAccessIdDataModel.Secondary,
            NetworkAccessIdDataModel.Custom("iot-1"))) {
            assertEquals(id, decode.toData(encode.map(id)))
        }
        // An empty string reads back as Secure.
        assertEquals(NetworkAccessIdDataModel.Secure, decode.toData(""))
    }

    @Test
    fun flexIsWrittenAsFlexAndReadBackAsFlex() {
        val written = encode.map(NetworkAccessIdDataModel.Flex)
        assertEquals("flex", written)
        assertEquals(NetworkAccessIdDataModel.Flex, decode.toData(written))
        // JUnit builds a fresh instance for each test, so the count starts at 0. Writing and then
        // reading Flex together make two refresh calls.
        assertEquals(2, refreshes)
    }
}
