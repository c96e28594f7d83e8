package wpamode

/** Sets up a guest network, under the name its view model imports. */
typealias SetupSecondaryLanrotorNetworkUseCase = i80.SetupSecondaryLanrotorNetworkUseCase
