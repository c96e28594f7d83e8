package lanrotor

/** The secondary network's details, under the name the device list imports. */
typealias GetLanrotorNetworkDetailsUseCase = f80.GetLanrotorNetworkDetailsUseCase
