package json

/** The platform JSON object (org.json), under the name some callers import. */
typealias JsonObject = org.json.JSONObject
