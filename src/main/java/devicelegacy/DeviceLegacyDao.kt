package devicelegacy

/** The cache of devices of the newer device model (table device_table); nothing reads or writes it through this DAO yet. */
interface DeviceLegacyDao
