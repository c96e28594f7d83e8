package i80

/** The one WPA mode reading for view models that run use cases in their scope, under the name the pods list imports. */
typealias GetWpaSecurityModeUseCase = wpamode.GetWpaSecurityModeUseCase
