package com.zenlafen.plume.data.model.entity

/**
 * The answer to switching the ISP speed test's auto-run (CustomerApi.putSpeedTestEnabled).
 */
class SpeedTestSettingResponse {
    var ispSpeedTestConfiguration: AutoRun = AutoRun()
}
