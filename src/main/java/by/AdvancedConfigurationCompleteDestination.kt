package by

/** Where the advanced configuration's done screen goes on: the Wi-Fi setup. */
typealias AdvancedConfigurationCompleteDestination = completion.WifiSetupDestination
