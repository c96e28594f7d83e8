package navigation

/** The network monitoring screens' destination mapper, under the package name some callers import. */
typealias NetworkTrafficMonitoringDestinationMapper =
    com.galdenix.networktraffic.monitoring.ui.navigation.NetworkTrafficMonitoringDestinationMapper
