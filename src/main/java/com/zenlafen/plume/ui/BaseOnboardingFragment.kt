package com.zenlafen.plume.ui

/** The gateway onboarding screens' base, under the package name the Wi-Fi set-up imports. */
typealias BaseOnboardingFragment = gateway.BaseOnboardingFragment
