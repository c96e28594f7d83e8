package primarydevice

/** The cache of whether a person's primary-device hint was dismissed (table PrimaryDeviceFirstTimeUserDatabaseModel); nothing reads or writes it through this DAO yet. */
interface PrimaryDeviceDao
