package sv

/** The unit of an amount of data. */
enum class DataUnitDomainModel { UNKNOWN, MEGABYTE, GIGABYTE }
