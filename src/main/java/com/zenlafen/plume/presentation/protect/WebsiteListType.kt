package com.zenlafen.plume.presentation.protect

/** Which list of websites is shown: approved or blocked, for a device, a person or the location. */
enum class WebsiteListType {
    DEVICE_APPROVED_WEBSITES,
    DEVICE_BLOCKED_WEBSITES,
    PERSON_APPROVED_WEBSITES,
    PERSON_BLOCKED_WEBSITES,
    LOCATION_APPROVED_WEBSITES,
    LOCATION_BLOCKED_WEBSITES,
}
