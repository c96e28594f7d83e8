package com.zenlafen.plume.data.source.local

import androidx.room.RoomDatabase
import connection.ConnectionDao
import dao.CustomerDao
import dao.DashboardDao
import dao.DeviceDao
import dao.ForceGraphDao
import dao.LocationDao
import dao.PersonDao
import dao.PersonWithDevicesDao
import dao.PersonWithDevicesDaoImpl
import dao.RoomDao
import dao.SubscriptionDao
import dao.SummaryDao
import devicelegacy.DeviceLegacyDao
import devicetable.DeviceTableDao
import node.NodeDao
import primarydevice.PrimaryDeviceDao
import valvador.ValvaDorDao

/**
 * The app's local cache (Room, schema version 63). AppDatabase_Impl holds the schema and builds
 * the DAOs.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun deviceDao(): DeviceDao

    abstract fun dashboardDao(): DashboardDao

    abstract fun customerDao(): CustomerDao

    abstract fun personDao(): PersonDao

    abstract fun forceGraphDao(): ForceGraphDao

    abstract fun locationDao(): LocationDao

    abstract fun roomDao(): RoomDao

    abstract fun summaryDao(): SummaryDao

    abstract fun subscriptionDao(): SubscriptionDao

    abstract fun nodeDao(): NodeDao

    abstract fun valvaDorDao(): ValvaDorDao

    abstract fun primaryDeviceDao(): PrimaryDeviceDao

    abstract fun deviceLegacyDao(): DeviceLegacyDao

    abstract fun deviceTableDao(): DeviceTableDao

    abstract fun connectionDao(): ConnectionDao

    private val personWithDevices by lazy { PersonWithDevicesDaoImpl(this) }

    /** The people with their devices: the Person rows, each with the Device rows that point at it. */
    fun personWithDevicesDao(): PersonWithDevicesDao = personWithDevices
}
