package x70

/** The app's camera permission state, under the name that view model imports. */
typealias GetCameraPermissionStateUseCase = camerapermission.GetCameraPermissionStateUseCase
