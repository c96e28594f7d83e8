package com.galdenix.residential.ui.device

/** Where a device row is shown: its text lines up with the rows of that screen. */
enum class DeviceViewType {
    PEOPLE_DETAILS,
    PEOPLE_LIST
}
