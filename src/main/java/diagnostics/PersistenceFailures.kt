package diagnostics

/** Logs a stored value that could not be read or written, with its key and what was being done. */
fun logPersistenceFailure(
    accessor: app.persistence.PrimitivePersistenceAccessor,
    key: String,
    action: String,
    exception: Throwable
) = persistencelogging.PersistenceErrorLogger.logError(accessor, key, action, exception)
