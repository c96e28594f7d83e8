package json

/** Gson's JSON field name annotation, under the name some models import. */
typealias JsonKey = com.google.gson.annotations.SerializedName
