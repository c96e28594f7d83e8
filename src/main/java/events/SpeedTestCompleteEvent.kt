package events

import com.zenlafen.plume.data.model.entity.Chart

/** An ISP speed test ended (the location's ".dashboard" channel, or the dashboard's timeout): its result. */
class SpeedTestCompleteEvent(val dashboardObject: Chart)

/** The same event under the name the dashboard's pages post it with. */
typealias SpeedTestChartEvent = SpeedTestCompleteEvent
