/*
 * Holds the chosen category, brand and model, each as a Label, for a catalog request.
 */
package com.galdenix.wifi.domain.valvador.model

data class CatalogRequestDomainModel(
    val selectedCategory: Label,
    val selectedBrand: Label,
    val selectedModel: Label
)
