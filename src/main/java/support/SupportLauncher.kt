package support

/** The support launcher (call or mail the partner's support), under the package name the onboarding imports. */
typealias SupportLauncher = pi0.SupportLauncher
