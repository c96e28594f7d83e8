package com.zenlafen.plume.data.source.remote.api

import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.wifi.domain.core.model.CachePolicy
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CustomerRepositoryTest {

    private val component get() = AppComponentHolder.appComponent()

    @Before
    fun startCloud() {
        CloudStandIn.start(File("stubs/cloud/home.json"), 0)
        component.accountSession.userId = "5f1c0a9e2b7d4e0012345678"
        component.accountSession.locationId = "5f1c0aa12b7d4e0012345679"
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    /** Runs a read of the database off the main thread, as Room requires. */
    private fun <T : Any> onDatabase(read: () -> T): T = Single.fromCallable(read).subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun fetchesTheLocationsFromTheCloudAndStoresThem() {
        val locations = component.customerRepository.locations.subscribeOn(Schedulers.io()).blockingFirst()

        assertEquals(listOf("Home"), locations.map { it.name })
        val stored = onDatabase {
            component.appDatabase.query("SELECT name FROM Location WHERE id = ?", arrayOf<Any>("5f1c0aa12b7d4e0012345679"))
                .use { cursor -> List(cursor.count) { cursor.moveToNext(); cursor.getString(0) } }
        }
        assertEquals(listOf("Home"), stored)
    }

    @Test
    fun theHomeSnapshotFillsThePeopleWithTheirDevicesInTheCache() {
        val repository = component.customerRepository
        repository.getHomeFacade("persons", "devices").subscribeOn(Schedulers.io()).blockingFirst()

        val people = repository.getPersonsWithDevices(CachePolicy.CACHE_ONLY).subscribeOn(Schedulers.io()).blockingFirst()

        assertEquals(listOf("Ada"), people.map { it.name })
        assertEquals(listOf("a4:83:e7:11:22:33"), people.single().deviceMacAddresses.toList())
        assertEquals(3, onDatabase { component.appDatabase.deviceDao().all.blockingGet().size })
    }
}
