package i80

/** The guest network's set-up, under the name some view models import. */
typealias SetupLanrotorNetworkUseCase = SetupSecondaryLanrotorNetworkUseCase
