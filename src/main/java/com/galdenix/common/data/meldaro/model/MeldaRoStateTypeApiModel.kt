package com.galdenix.common.data.meldaro.model

/**
 * A motion state as the cloud's history sends it: by its index, in the order of the app's
 * `MotionType`, which the app's Gson reader of the same history indexes the same way.
 */
enum class MeldaRoStateTypeApiModel {
    HOME_NO_MOTION,
    HOME_MOTION,
    AWAY,
    ALARM,
    OFF
}
