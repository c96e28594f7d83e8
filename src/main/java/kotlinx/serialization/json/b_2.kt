package kotlinx.serialization.json

/** Any JSON value (the timeout templates' ids come as one), under the name some callers import. */
typealias b_2 = JsonElement
