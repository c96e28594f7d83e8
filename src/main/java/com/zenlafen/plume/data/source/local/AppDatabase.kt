package com.zenlafen.plume.data.source.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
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
 * the DAOs; this base joins it to the Room runtime: Room calls createOpenHelper,
 * createInvalidationTracker and clearAllTables, which the implementation answers under the names
 * it was written with (h, g and e), and the implementation reaches the open database (a), the
 * callbacks (h) and the transaction calls through the short names below.
 */
abstract class AppDatabase : RoomDatabase() {
    /** The open database, set when it opens. */
    @JvmField
    protected var a: SupportSQLiteDatabase? = null

    /** The callbacks given to the database's builder, as the implementation calls them. */
    @JvmField
    protected var h: List<Callback>? = null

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

    protected abstract fun h(config: DatabaseConfiguration): SupportSQLiteOpenHelper

    protected abstract fun g(): InvalidationTracker

    protected abstract fun e()

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        h(config)

    override fun createInvalidationTracker(): InvalidationTracker = g()

    override fun clearAllTables() = e()

    override fun init(configuration: DatabaseConfiguration) {
        super.init(configuration)
        h = configuration.callbacks?.map { Callback(it) }
    }

    protected fun b() = assertNotMainThread()

    protected fun m(): SupportSQLiteOpenHelper = openHelper

    protected fun d() = beginTransaction()

    protected fun w() = setTransactionSuccessful()

    protected fun i() = endTransaction()

    protected fun r(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)

    /** A builder's callback: a on create, b on destructive migration, c on open. */
    class Callback(private val callback: RoomDatabase.Callback) {
        fun a(db: SupportSQLiteDatabase) = callback.onCreate(db)

        fun b(db: SupportSQLiteDatabase) = callback.onDestructiveMigration(db)

        fun c(db: SupportSQLiteDatabase) = callback.onOpen(db)
    }
}
