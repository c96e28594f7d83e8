/*
 * Signs the session in as the home's customer at its location, and routes RxJava's global error
 * handler into a list. It then fetches devices from CloudStandIn with NETWORK_ONLY. The names must
 * come back in order, and no error may reach the handler.
 */
package com.zenlafen.plume.data.source.remote.api

import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.wifi.domain.core.model.CachePolicy
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The device list from the cloud: named devices, and a cache write that fails without crashing a thread. */
@RunWith(RobolectricTestRunner::class)
class CustomerRepositoryDevicesTest {
    /**
     * A getter, so each access reads the component currently held by AppComponentHolder.
     */
    private val component get() = AppComponentHolder.appComponent()
    private val uncaught = ArrayList<Throwable>()

    @Before
    fun startCloud() {
        CloudStandIn.start(File("stubs/cloud/home.json"), 0)
        component.accountSession.userId = "5f1c0a9e2b7d4e0012345678"
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = "5f1c0aa12b7d4e0012345679"
        // Errors RxJava cannot deliver to a subscriber go to this handler; collecting them lets
        // the test assert that there were none.
        RxJavaPlugins.setErrorHandler { uncaught.add(it) }
    }

    @After
    fun stopCloud() {
        CloudStandIn.stop()
        // Resetting restores the default handler, so later tests do not inherit this one.
        RxJavaPlugins.reset()
    }

    @Test
    fun devicesComeBeforeTheirPeopleAreCachedWithoutAnUncaughtError() {
        // blockingFirst returns on the first emission, so any later work in the chain keeps
        // running after it.
        val devices = component.customerRepository.getDevices(CachePolicy.NETWORK_ONLY).subscribeOn(Schedulers.io()).blockingFirst()
        Thread.sleep(300) // the cache write runs on after the list is handed on

        // The expected order of names is part of the check, not just the set.
        assertEquals(listOf("Ada's phone", "Laptop", "NAS"), devices.map { it.name })
        assertEquals(emptyList<Throwable>(), uncaught)
    }
}
