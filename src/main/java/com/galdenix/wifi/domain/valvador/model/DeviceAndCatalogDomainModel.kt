/*
 * Bundles a device's name, metadata and icon resource name with the catalog's category, brand and
 * model lists, plus one Selection for each of those three.
 */
package com.galdenix.wifi.domain.valvador.model

import selection.Selection

data class DeviceAndCatalogDomainModel(
    val deviceName: String,
    val metadata: DeviceMetadataDomainModel,
    val iconResourceName: String,
    val selectedCategory: Selection<CatalogDomainModel.Category>,
    val selectedBrand: Selection<CatalogDomainModel.Brand>,
    val selectedModel: Selection<CatalogDomainModel.Model>,
    val categories: List<CatalogDomainModel.Category>,
    val brands: List<CatalogDomainModel.Brand>,
    val models: List<CatalogDomainModel.Model>
)
