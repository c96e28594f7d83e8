package monitoringdestination

import presentation.PresentationDestination

/** The settings that turn network monitoring on or off. */
object NetworkMonitoringSettingsDestination : PresentationDestination
