package permissions

/** The app's permission helper, under the name the QR claim screen injects. */
typealias PermissionHelper = km0.PermissionHelper
