package com.galdenix.wifi.data.valvador.datasource.local.model

/** A device type the user defined (category, brand, model), the model the residential package holds. */
typealias UserDefinedCatalogDataModel = com.galdenix.residential.data.valvador.datasource.local.model.UserDefinedCatalogDataModel
