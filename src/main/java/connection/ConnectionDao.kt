package connection

/** The cache of connection records (no table of its own in this schema); nothing calls it yet. */
interface ConnectionDao
