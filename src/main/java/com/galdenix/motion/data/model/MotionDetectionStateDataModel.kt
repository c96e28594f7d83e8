package com.galdenix.motion.data.model

/** Whether a device takes part in Wi-Fi motion detection (data layer). */
enum class MotionDetectionStateDataModel {
    Enabled,
    Disabled
}
