/*
 * Runs the pod details presenter, taken from the app component, against CloudStandIn, with a proxy
 * view that logs every call. Setup starts CloudStandIn from a home file and signs the session in.
 * Each test attaches the view and loads a pod. It then waits for named view calls and checks their
 * arguments and the stored home.
 */
package nodedetails

import android.os.Looper
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.node.Node
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.reflect.Proxy

/** The pod details' presenter, made by the app's component, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class NodeDetailsPresenterTest {

    /**
     * A getter, so the holder is asked for the component on every use.
     */
    private val component get() = AppComponentHolder.appComponent()
    /**
     * Each view call as its method name and argument list, oldest first.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * A dynamic proxy acts as the view: every call is logged and returns null, which only fits
     * methods that return Unit or an object, since a primitive return type would fail on the null.
     */
    private val view = Proxy.newProxyInstance(NodeDetailsView::class.java.classLoader, arrayOf(NodeDetailsView::class.java)) { _, method, args ->
        calls += method.name to args.orEmpty().toList()
        null
    } as NodeDetailsView

    @Before
    fun signIn() {
        CloudStandIn.start(File("stubs/cloud/home.json"), 0)
        val home = CloudStandIn.home()
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString
    }

    @After
    fun tearDown() = CloudStandIn.stop()

    /**
     * Pumps the main looper every 10 ms until a call of that name is logged or 5 s pass. It then
     * returns the arguments of the latest such call, or null if none came, which makes the
     * callers' !! fail the test.
     */
    private fun await(name: String): List<Any?>? {
        val deadline = System.currentTimeMillis() + 5_000
        while (calls.none { it.first == name } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return calls.lastOrNull { it.first == name }?.second
    }

    @Test
    fun showsThePodWithItsDevicesAndPath() {
        // The test's own input: the laptop hangs on the second pod.
        put("devices/f0:18:98:44:55:66", """{"leafToRoot":[{"id":"AB12CD34F0"},{"id":"AB12CD34EF","nickname":"Living room"}]}""")
        val presenter = component.nodeDetailsPresenter()
        presenter.attachView(view)
        // Only onNodeLoaded, onDevicesLoaded and, after the refresh, showLeafToRoot are awaited;
        // other view calls are logged but not checked.
        presenter.loadNode("AB12CD34F0", "for %s")

        val node = await("onNodeLoaded")!![0] as Node
        assertEquals("AB12CD34F0", node.id)
        @Suppress("UNCHECKED_CAST")
        val devices = await("onDevicesLoaded")!![0] as List<DeviceUiModel>
        // The device list for this pod must hold exactly one device, named Laptop.
        assertEquals(listOf("Laptop"), devices.map { it.name })

        presenter.refreshLeafToRoot()
        // The stored path has two entries, this pod first and then the one named Living room; only
        // the second is expected, so the path shown leaves out the loaded pod.
        assertEquals(listOf("AB12CD34EF"), (await("showLeafToRoot")!![0] as List<*>).map { (it as com.zenlafen.plume.domain.entity.node.LeafToRoot).id })
    }

    /** Confirming the delete removes the pod at the cloud and tells the screen. */
    @Test
    fun deletingThePodRemovesItAtTheCloud() {
        val presenter = component.nodeDetailsPresenter()
        presenter.attachView(view)
        presenter.loadNode("AB12CD34EF", "for %s")
        val node = await("onNodeLoaded")!![0] as Node

        // Called with the node exactly as loaded, so onNodeDeleted can be checked for an equal
        // node.
        presenter.resetNode(node)

        assertEquals(node, await("onNodeDeleted")!![0])
        // The home is read again from CloudStandIn, and no node with this id may remain.
        assertNull(CloudStandIn.home().getAsJsonArray("nodes").map { it.asJsonObject }.firstOrNull { it.get("id").asString == "AB12CD34EF" })
    }

    /**
     * Writes JSON straight into CloudStandIn under this customer's location with an authorized
     * HTTP PUT, so a test can add data the home file lacks; any response other than 200 fails the
     * test.
     */
    private fun put(path: String, json: String) {
        val url = CloudStandIn.url() + "Customers/${component.accountSession.userId}/locations/${component.accountSession.locationId}/$path"
        val connection = java.net.URL(url).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "PUT"
        // The sign-in token goes into the Authorization header as it is.
        connection.setRequestProperty("Authorization", CloudStandIn.signIn())
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }
}
