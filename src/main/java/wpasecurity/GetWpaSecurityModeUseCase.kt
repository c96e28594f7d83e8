package wpasecurity

/** The WPA mode use case of the view models, under the package name some callers import. */
typealias GetWpaSecurityModeUseCase = wpamode.GetWpaSecurityModeUseCase
