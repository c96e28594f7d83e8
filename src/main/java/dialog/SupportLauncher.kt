package dialog

/** The support launcher, under the package name the pod locating screen imports. */
typealias SupportLauncher = pi0.SupportLauncher
