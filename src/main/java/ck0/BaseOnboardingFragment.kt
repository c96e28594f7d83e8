package ck0

/** The gateway onboarding screens' base, under the package name the gateway's coming online imports. */
typealias BaseOnboardingFragment = gateway.BaseOnboardingFragment
