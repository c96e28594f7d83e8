package uj0

/** The onboarding screens' base, under the package name the terms screen imports. */
typealias BaseOnboardingFragment = gateway.BaseOnboardingFragment
