package wy

/** The network-awareness outcome, under the package name some callers import. */
typealias PrivacyDisabledResult = awareness.PrivacyDisabledResult
