package command

/** The commands of the quarantined devices screens: dialog commands, under the name their view model uses. */
typealias QuarantinedDeviceCommand = presentation.DialogCommand
