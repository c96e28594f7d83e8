package utils

/** The permission and Bluetooth checks, under the package name the pod locating screen imports. */
typealias PermissionHelper = km0.PermissionHelper
