/*
 * Starts CloudStandIn and builds a subscription path from the customer and location ids in its
 * home JSON. It then sends a PUT with no session token over plain HttpURLConnection. The server
 * must answer 401 and keep the stored status unchanged.
 */
package cloud.standin

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.HttpURLConnection
import java.net.URL

/** The stand-in refuses a customer's paths to a caller without a session token, as the cloud does. */
class CloudStandInTest {

    /**
     * Runs after every test, including one whose assertion failed, so no server is left running.
     */
    @After
    fun stop() = CloudStandIn.stop()

    @Test
    fun aWriteWithoutTokenIsRefusedAndChangesNothing() {
        CloudStandIn.start()
        val home = CloudStandIn.home()
        val path = "Customers/${home.getAsJsonObject("customer").get("id").asString}/locations/" +
            "${home.getAsJsonObject("location").get("id").asString}/subscription"
        val connection = URL(CloudStandIn.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use { it.write("""{"status":"paid"}""".toByteArray()) }

        assertEquals(401, connection.responseCode)
        assertEquals("mustPurchase", CloudStandIn.home().getAsJsonObject("subscription").get("status").asString)
    }
}
