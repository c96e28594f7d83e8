package deviceicons

/** The sizes of the device icons, under the package name the debug icon grid imports. */
typealias IconSize = icons.IconSize
