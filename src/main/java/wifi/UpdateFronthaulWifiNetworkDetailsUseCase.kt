package wifi

/**
 * Saves the location's (fronthaul) Wi-Fi network: its name, password and WPA mode. The one use
 * case that does it, under the name some callers import.
 */
typealias UpdateFronthaulWifiNetworkDetailsUseCase = wpamode.SaveWpaModeUseCase
