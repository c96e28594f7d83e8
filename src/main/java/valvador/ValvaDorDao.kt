package valvador

/** The cache of the device types the user defined (table UserDefinedCatalogDatabaseModel); nothing reads or writes it through this DAO yet. */
interface ValvaDorDao
