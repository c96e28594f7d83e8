package presentation

/** The settings screens' base fragment, under the package name the Wi-Fi password screen imports. */
typealias BaseFragment = screens.BaseFragment
