package mv0

/** The JSON side of the app's store (its logger takes what fails to decode), under the name the support links import. */
typealias JsonCoder = gm.PrimitivePersistenceDataAccessor.JsonCoder
