package com.zenlafen.plume.data.model.entity

/**
 * The location's dashboard as the Customers API answers it (appFacade/dashboard), and the one row
 * of the local DashboardResponse table. modificationTimeStamp is when the app fetched it.
 */
class DashboardResponse {
    @JvmField
    var primaryKey: Int = 1

    @JvmField
    var modificationTimeStamp: Long = 0

    @JvmField
    var dashboard: Dashboard = Dashboard()

    /** How long ago the dashboard was fetched. */
    fun dataAgeInMillisecond(): Long = System.currentTimeMillis() - modificationTimeStamp
}

/** The dashboard's ISP part: the provider, whether the network was optimized, the speed test's auto-run. */
class Dashboard {
    @JvmField
    var isp: String? = null

    @JvmField
    var hasBeenOptimized: Boolean? = null

    @JvmField
    var autoRun: AutoRun = AutoRun()
}

/** Whether the ISP speed test runs by itself. */
class AutoRun {
    @JvmField
    var enable: Boolean = false
}
