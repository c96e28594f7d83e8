package ui

/** The one pod icon mapper, under the package name the pod details import. */
typealias NodeIconMapper = icons.NodeIconMapper
