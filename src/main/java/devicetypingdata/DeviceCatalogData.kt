package devicetypingdata

/** The device-typing catalog's entries as the data layer holds them, under the names the catalog sources import. */
typealias DeviceBrandData = com.galdenix.wifi.data.valvador.model.DeviceBrandDataModel

typealias DeviceCategoryData = com.galdenix.wifi.data.valvador.model.DeviceCategoryDataModel

typealias DeviceModelData = com.galdenix.wifi.data.valvador.model.DeviceModelDataModel
