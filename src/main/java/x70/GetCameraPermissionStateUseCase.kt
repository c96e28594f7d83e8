package x70

/** Part G (serial-number claim options): the app's camera permission state, under the name that view model imports. */
typealias GetCameraPermissionStateUseCase = camerapermission.GetCameraPermissionStateUseCase
