package dialog

/** Part D2 (which pod): the support launcher, under the package name the pod locating screen imports. */
typealias SupportLauncher = pi0.SupportLauncher
