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

    /** The speeds and data use of the last 24 hours, 7 and 30 days. */
    @JvmField
    var day: PeriodChart = PeriodChart()

    @JvmField
    var week: PeriodChart = PeriodChart()

    @JvmField
    var month: PeriodChart = PeriodChart()

    /** How long ago the dashboard was fetched. */
    fun dataAgeInMillisecond(): Long = System.currentTimeMillis() - modificationTimeStamp

    companion object {
        /** A sample dashboard (random speeds, no devices) for a session that shows sample data. */
        @JvmStatic
        fun mockData(): DashboardResponse = DashboardResponse().apply {
            day = PeriodChart.mockDataDay(23)
            week = PeriodChart.mockDataDay(6)
            month = PeriodChart.mockDataDay(29)
            listOf(day, week, month).forEach { it.hasData = true }
            dashboard.hasBeenOptimized = true
            modificationTimeStamp = System.currentTimeMillis()
        }
    }
}

/** The dashboard's ISP part: the provider, whether the network was optimized, the speed test's auto-run and latest result. */
class Dashboard {
    @JvmField
    var isp: String = ""

    @JvmField
    var hasBeenOptimized: Boolean = false

    @JvmField
    var mostRecent: SpeedTestResult = SpeedTestResult()

    @JvmField
    var autoRun: AutoRun = AutoRun()
}

/** Whether the ISP speed test runs by itself. */
class AutoRun {
    @JvmField
    var enable: Boolean = false
}
