package wpamode

/** Part F/G (WPA3 guest passwords): sets up a guest network, under the name its view model imports. */
typealias SetupSecondaryLanrotorNetworkUseCase = i80.SetupSecondaryLanrotorNetworkUseCase
