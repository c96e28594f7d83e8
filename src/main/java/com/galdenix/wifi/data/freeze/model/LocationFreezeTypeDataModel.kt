package com.galdenix.wifi.data.freeze.model

/** The kind of a location freeze schedule, with the name the cloud uses for it. */
enum class LocationFreezeTypeDataModel(val value: String) {
    CUSTOM("custom"),
    BUSINESS_HOURS("businessHours");

    companion object {
        fun fromValue(value: String?): LocationFreezeTypeDataModel =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) || it.name.equals(value, ignoreCase = true) }
                ?: CUSTOM
    }
}
