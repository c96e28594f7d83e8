package persistencelogging

/** Logs a stored value that could not be read or written, with its key and what was being done. */
object PersistenceErrorLogger {

    fun logError(
        accessor: app.persistence.PrimitivePersistenceAccessor,
        key: String,
        action: String,
        exception: Throwable
    ) {
        accessor.jsonCoder.logger.logError(exception, "$action ($key)")
    }
}
