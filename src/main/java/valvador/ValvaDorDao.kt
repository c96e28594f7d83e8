package valvador

import dao.UserDefinedCatalogDao

/** The cache of the device types the user defined (table UserDefinedCatalogDatabaseModel). */
interface ValvaDorDao : UserDefinedCatalogDao
