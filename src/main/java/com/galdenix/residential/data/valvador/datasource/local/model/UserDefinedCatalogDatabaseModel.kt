/*
 * Database-side record with the same category, brand and model fields as the data model.
 */
package com.galdenix.residential.data.valvador.datasource.local.model

data class UserDefinedCatalogDatabaseModel(
    val category: String,
    val brand: String,
    val model: String
)
