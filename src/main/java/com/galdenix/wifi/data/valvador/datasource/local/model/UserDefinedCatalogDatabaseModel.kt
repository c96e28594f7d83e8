package com.galdenix.wifi.data.valvador.datasource.local.model

/** A row of the user's own device types (table `UserDefinedCatalogDatabaseModel`), the model the residential package holds. */
typealias UserDefinedCatalogDatabaseModel = com.galdenix.residential.data.valvador.datasource.local.model.UserDefinedCatalogDatabaseModel
