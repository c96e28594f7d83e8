package util

/** The permission and Bluetooth checks, under the package name the onboarding imports. */
typealias PermissionHelper = km0.PermissionHelper
