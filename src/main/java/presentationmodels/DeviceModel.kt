package presentationmodels

/** Part F/G (WPA3 passwords): a password row, under the name the screen imports. */
typealias DeviceModel = model.SelectableDevice
