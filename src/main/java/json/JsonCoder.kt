package json

/** The JSON side of the persistence. */
typealias JsonCoder = gm.PrimitivePersistenceDataAccessor.JsonCoder
