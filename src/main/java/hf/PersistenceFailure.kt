package hf

import gm.PrimitivePersistenceDataAccessor

/** Logs that [action] on the value stored under [key] failed; the caller goes on with its default. */
fun logPersistenceFailure(accessor: PrimitivePersistenceDataAccessor, key: String, action: String, throwable: Throwable) {
    accessor.jsonCoder.logger.logError(throwable, "$action failed for key $key")
}
