/*
 * Three string constants, a collection name, a catalog name and a ".json" suffix, each read
 * through its value property.
 */
package com.galdenix.wifi.data.devicecatalog.model

enum class DeviceTypeCatalogDataModel(val value: String) {
    DEVICE_TYPE_CATALOG_COLLECTION("deviceTypeCatalog"),
    DEVICE_TYPE_CATALOG_NAME("catalog"),
    DEVICE_TYPE_CATALOG_SUFFIX(".json"),
}
