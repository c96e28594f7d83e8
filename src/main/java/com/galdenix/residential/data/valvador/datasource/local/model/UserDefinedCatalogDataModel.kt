/*
 * Immutable value holding the category, brand and model of a user-defined catalog entry.
 */
package com.galdenix.residential.data.valvador.datasource.local.model

data class UserDefinedCatalogDataModel(
    val category: String,
    val brand: String,
    val model: String
)
