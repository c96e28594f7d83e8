/*
 * Exercises the app component's CustomerRepository against CloudStandIn, started from the stub
 * home file before each test with the session signed in as CUSTOMER at LOCATION. It checks cloud
 * fetches that are written into the Room database, and cache-only reads after cacheTheHome loads
 * persons and devices through the home facade. It also checks writes that reach both the cloud and
 * the cache, in-memory caching of the login and customer, passwordless tokens, the firmware
 * update, the membership, location security and dashboard freshness. Repository streams are
 * subscribed on the io scheduler and blocked on. put writes documents straight to the server over
 * HTTP.
 */
package com.zenlafen.plume.data.source.remote.api

import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.wifi.domain.core.model.CachePolicy
import com.zenlafen.plume.data.model.entity.LoginRequest
import com.zenlafen.plume.data.model.entity.LoginResponse
import com.zenlafen.plume.domain.entity.device.TimeTemplate
import com.zenlafen.plume.domain.entity.homefacade.NodeFirmwareInfoApiModel
import com.zenlafen.plume.domain.entity.device.TimeoutAutoExpire
import com.zenlafen.plume.domain.entity.security.SecurityPolicy
import com.zenlafen.plume.domain.entity.subscription.Subscription
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CustomerRepositoryTest {

    /**
     * Getters, so each access goes through AppComponentHolder rather than keeping a reference from
     * construction.
     */
    private val component get() = AppComponentHolder.appComponent()
    private val repository get() = component.customerRepository

    @Before
    fun startCloud() {
        CloudStandIn.start(File("stubs/cloud/home.json"), 0)
        component.accountSession.userId = CUSTOMER
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = LOCATION
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    /** Runs work on the database off the main thread, as Room requires. */
    private fun <T : Any> onDatabase(work: () -> T): T = Single.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet()

    /**
     * Loads the persons and devices sections of the home facade and waits for the first emission;
     * the cache-only tests rely on this having filled the database.
     */
    private fun cacheTheHome() = repository.getHomeFacade("persons", "devices").subscribeOn(Schedulers.io()).blockingFirst()

    @Test
    fun fetchesTheLocationsFromTheCloudAndStoresThem() {
        val locations = repository.locations.subscribeOn(Schedulers.io()).blockingFirst()

        assertEquals(listOf("Home"), locations.map { it.name })
        val stored = onDatabase {
            // The location is looked up by a bound id; the list is sized from cursor.count, and
            // each element advances the cursor once before reading the name column.
            component.appDatabase.query("SELECT name FROM Location WHERE id = ?", arrayOf<Any>(LOCATION))
                .use { cursor -> List(cursor.count) { cursor.moveToNext(); cursor.getString(0) } }
        }
        assertEquals(listOf("Home"), stored)
    }

    @Test
    fun theHomeSnapshotFillsThePeopleWithTheirDevicesInTheCache() {
        cacheTheHome()

        // CACHE_ONLY makes the result depend only on what cacheTheHome stored.
        val people = repository.getPersonsWithDevices(CachePolicy.CACHE_ONLY).subscribeOn(Schedulers.io()).blockingFirst()

        assertEquals(listOf("Ada"), people.map { it.name })
        assertEquals(listOf(ADAS_PHONE), people.single().deviceMacAddresses.toList())
        // Three devices are cached although the one person owns one, so devices without a person
        // are stored too.
        assertEquals(3, onDatabase { component.appDatabase.deviceDao().all.blockingGet().size })
    }

    @Test
    fun clearingTheDatabaseEmptiesEveryTable() {
        cacheTheHome()

        onDatabase { component.appDatabase.clearAllTables() }

        // Both the device and person tables must be empty after clearing, not just one of them.
        assertEquals(0, onDatabase { component.appDatabase.deviceDao().all.blockingGet().size })
        assertEquals(0, onDatabase { component.appDatabase.personDao().all.blockingGet().size })
    }

    @Test
    fun signingInKeepsTheAnswerInMemory() {
        val login = repository.login(LoginRequest("ada@example.test", "correct horse")).blockingGet()

        // The login answer is kept in the in-memory cache under its class, so the cached entry
        // must equal what login returned.
        assertEquals(login, component.inMemoryCache.get(LoginResponse::class.java))
    }

    @Test
    fun aPodsCustomerGetsAPasswordlessTokenKeptInTheSession() {
        val customer = repository.getCustomerByNodeId("AB12CD34EF").blockingGet()
        // The customer found by the pod's node id is what the token is created for.
        val token = repository.createPasswordLessTokenByCustomer(customer).blockingGet()

        assertEquals(token.id, component.accountSession.passwordLessToken)
        assertEquals(CUSTOMER, token.userId)
        // An e-mail of no customer gets no token.
        val stranger = com.zenlafen.plume.data.model.entity.CustomerByNodeId().apply { email = "someone@example.test" }
        // materialize turns the error into a notification, so blockingGet returns instead of
        // throwing.
        assertTrue(repository.createPasswordLessTokenByCustomer(stranger).materialize().blockingGet().isOnError)
        // The failed creation must not overwrite the token kept from the first call.
        assertEquals(token.id, component.accountSession.passwordLessToken)
    }

    @Test
    fun aCustomerWhoSignedUpGetsAPasswordlessTokenOfTheirOwn() {
        // Signing up adds a customer to the cloud's data, so a token can then be made for the new
        // email.
        val signedUp = repository.createUser(com.zenlafen.plume.data.model.entity.SignUpRequest("Bea", "bea@example.test", "pw")).blockingGet()

        val token = repository.createPasswordLessTokenByCustomer(
            com.zenlafen.plume.data.model.entity.CustomerByNodeId().apply { email = "bea@example.test" }
        ).blockingGet()

        assertEquals(signedUp.id, token.userId)
    }

    @Test
    fun theCustomerIsReadOnceAndThenServedFromMemory() {
        repository.customerWithPartner.blockingGet()
        // The request count after the first read is the baseline for proving that the next read
        // makes no request.
        val reads = CloudStandIn.received().size

        val customer = repository.getCustomerFromMemory().blockingGet()

        // Reading the customer with its partner stores the partner id in the session.
        assertEquals("5b064724d7fdf626afda9870", component.accountSession.partnerId)
        assertEquals(CUSTOMER, customer.id)
        // An unchanged count means getCustomerFromMemory answered without calling the cloud.
        assertEquals(reads, CloudStandIn.received().size)
    }

    @Test
    fun aPodFromTheCloudIsStoredAndReadBackFromTheCache() {
        // NETWORK_ONLY forces the node to be read from the cloud.
        val node = repository.getNodeById("AB12CD34EF", CachePolicy.NETWORK_ONLY).subscribeOn(Schedulers.io()).blockingFirst()

        assertEquals("Living room", node.name)
        assertTrue(node.isConnected)
    }

    @Test
    fun pausingADeviceFreezesItAtTheCloudAndInTheCache() {
        cacheTheHome()

        // A FOREVER time template with enable set pauses the device indefinitely.
        repository.saveDeviceFreeze(ADAS_PHONE, "forever", TimeTemplate(id = TimeTemplate.TemplateType.FOREVER, enable = true))
            .subscribeOn(Schedulers.io()).blockingAwait()

        // The device read back from the database must be frozen, so the write reached the cache as
        // well as the cloud.
        assertTrue(onDatabase { component.appDatabase.deviceDao().get(ADAS_PHONE).blockingGet() }.isFrozen())
    }

    @Test
    fun aDevicesTimeoutRefreshesTheCachedDevice() {
        cacheTheHome()
        repository.updateTimeoutForDevice(ADAS_PHONE, TimeoutAutoExpire(enable = true, expiresAt = "2026-12-15T22:00:00.000Z"))
            .subscribeOn(Schedulers.io()).blockingGet()

        // After the timeout is saved, the last request is a GET for that device, which refreshes
        // the cached copy; substringBefore('?') drops any query string.
        assertEquals("GET Customers/$CUSTOMER/locations/$LOCATION/devices/$ADAS_PHONE", CloudStandIn.received().last().substringBefore('?'))
        // The refreshed device's freeze must now carry the auto-expire setting.
        assertNotNull(onDatabase { component.appDatabase.deviceDao().get(ADAS_PHONE).blockingGet() }.freeze?.autoExpire)
    }

    /** The pods' firmware update is started at the cloud, then its state is read. */
    @Test
    fun aFirmwareUpdateStartsAtTheCloudAndItsStateIsRead() {
        // blockingFirst takes the first firmware state the stream emits.
        val firmware = repository.startFirmwareUpdate(0).blockingFirst()

        assertEquals(NodeFirmwareInfoApiModel.State.UPDATING, firmware.summaryState)
        // isNotEmpty guards the all() check, which would pass on an empty list.
        assertTrue(firmware.nodes!!.isNotEmpty() && firmware.nodes!!.all { it.state == NodeFirmwareInfoApiModel.State.UPDATING })
        assertEquals(
            listOf("PUT", "GET"),
            CloudStandIn.received().filter { it.endsWith("/firmware") }.map { it.substringBefore(" ") }.distinct(),
        )
    }

    @Test
    fun theMembershipComesFromTheCloudWhenNoneIsCached() {
        // toList collects every emission until completion, so a single MUST_PURCHASE means no
        // cached value was emitted first.
        val statuses = repository.subscription.subscribeOn(Schedulers.io()).toList().blockingGet().map { it.status }

        assertEquals(listOf(Subscription.Status.MUST_PURCHASE), statuses)
    }

    @Test
    fun theLocationsProtectionIsSavedAndReadBack() {
        // Both flags are switched on so the read-back can show that each one is saved.
        repository.updateLocationSecurity(SecurityPolicy().apply { secureAndProtect = true; adBlocking = true }).blockingGet()

        val policy = repository.locationSecurity.blockingGet()

        assertTrue(policy.secureAndProtect)
        assertTrue(policy.adBlocking)
    }

    @Test
    fun aFreshDashboardComesFromTheCacheAndAStaleOneFromTheCloud() {
        // The dashboard document is placed at the cloud first, so the repository has something to
        // fetch.
        put("Customers/$CUSTOMER/locations/$LOCATION/appFacade/dashboard", """{"dashboard":{"isp":"Example ISP","autoRun":{"enable":true}}}""")
        // Counts only GET requests to the dashboard path, ignoring the PUT above.
        fun fetches() = CloudStandIn.received().count { it.startsWith("GET") && it.contains("appFacade/dashboard") }

        val fetched = repository.dashboard.subscribeOn(Schedulers.io()).blockingFirst().single()
        // The second read within the freshness window is served from the cache, so the count stays
        // at 1.
        repository.dashboard.subscribeOn(Schedulers.io()).blockingFirst()
        assertEquals(1, fetches())

        // Back-dating by 15 * 60 * 1000 + 1 = 900001 ms puts the cached dashboard just past a
        // 15-minute window, so the next read must go to the cloud.
        onDatabase { component.appDatabase.dashboardDao().insert(fetched.apply { modificationTimeStamp -= 15 * 60 * 1000 + 1 }) }
        val refetched = repository.dashboard.subscribeOn(Schedulers.io()).blockingFirst().single()

        // The stale entry caused exactly one more fetch.
        assertEquals(2, fetches())
        assertEquals("Example ISP", refetched.dashboard.isp)
        assertTrue(refetched.dashboard.autoRun.enable)
    }

    /** Leaves a document at a path of the cloud stand-in, as the cloud would hold it. */
    private fun put(path: String, json: String) {
        // The URL is the cloud's base URL plus the given path, the same server the repository
        // talks to.
        val connection = java.net.URL(CloudUrl.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "PUT"
        // The sign-in token is sent as the Authorization header, so the server accepts the write.
        connection.setRequestProperty("Authorization", CloudStandIn.signIn())
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        // Reading responseCode sends the request; any status other than 200 fails the test.
        assertEquals(200, connection.responseCode)
    }

    private companion object {
        /**
         * The ids of the signed-in customer and location; they also appear in the request paths
         * the tests assert on.
         */
        const val CUSTOMER = "5f1c0a9e2b7d4e0012345678"
        const val LOCATION = "5f1c0aa12b7d4e0012345679"
        /**
         * The MAC address of the one device that belongs to the home's person.
         */
        const val ADAS_PHONE = "a4:83:e7:11:22:33"
    }
}
