package f80

/** The guest network's details, under the name some view models import. */
typealias GetLanrotorNetworkUseCase = GetLanrotorNetworkDetailsUseCase
