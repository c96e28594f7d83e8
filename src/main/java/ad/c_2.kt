package ad

/** The name a field or constant has in the cloud's JSON, as Gson reads it. */
typealias c_2 = com.google.gson.annotations.SerializedName
