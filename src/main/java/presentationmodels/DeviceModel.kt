package presentationmodels

/** A password row, under the name the screen imports. */
typealias DeviceModel = model.SelectableDevice
