package dao

/** The cache of the location's rooms (table Room); nothing reads or writes it through this DAO yet. */
interface RoomDao
