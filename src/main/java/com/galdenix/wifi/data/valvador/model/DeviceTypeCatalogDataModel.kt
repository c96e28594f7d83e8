/*
 * Closed set of three singleton catalogs, categories, brands and models, each carrying its catalog
 * name string, so a when over them can cover every case.
 */
package com.galdenix.wifi.data.valvador.model

sealed class DeviceTypeCatalogDataModel(val catalogName: String) {
    object Categories: DeviceTypeCatalogDataModel(catalogName = "categories")
    object Brands: DeviceTypeCatalogDataModel(catalogName = "brands")
    object Models: DeviceTypeCatalogDataModel(catalogName = "models")
}
