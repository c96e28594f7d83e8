/*
 * Maps a device capability input to the domain DeviceFeatureCapability that matches the input's
 * concrete type, and returns null for any other input type. Each known type is passed to the
 * resolve helper together with a lambda that yields the fixed capability for that type, and
 * whatever resolve returns becomes the result.
 */
package com.galdenix.wifi.data.device.mapper

import av.DeviceNicknameFeatureConfiguration
import av.DeviceRoomAssignmentFeatureConfiguration
import cv.ValvaDorConfiguration
import app.utils.TorreNixFeatureStateDataModel
import gv.FreezeFeatureConfiguration
import kv.SpeedTestFeatureConfiguration
import pv.PersonFeatureConfiguration
import qu.DeviceCapabilityInput
import rv.PrioritizationFeatureConfiguration
import tu.BlockingFeatureConfiguration
import vv.Mapper
import z41.DeviceFeatureCapability

/**
 * The nullable result type lets unmatched inputs map to null instead of throwing.
 */
internal class DeviceDetailsFeatureCapabilityDataToDomainMapper :
    Mapper<DeviceCapabilityInput, DeviceFeatureCapability?>() {

    /**
     * The first branch whose type check succeeds wins, so branch order matters only if one input
     * implements several of these types.
     */
    override fun map(
        input: DeviceCapabilityInput
    ) = when (input) {
        is TorreNixFeatureStateDataModel -> resolve(
            input = input,
            validationToResult = { DeviceFeatureCapability.TorreNix }
        )
        is FreezeFeatureConfiguration -> resolve(
            input = input,
            validationToResult = { DeviceFeatureCapability.Freeze }
        )
        is PrioritizationFeatureConfiguration -> resolve(
            input = input,
            validationToResult = { DeviceFeatureCapability.Prioritization }
        )
        is PersonFeatureConfiguration -> resolve(
            input = input,
            validationToResult = { DeviceFeatureCapability.Person }
        )
        is DeviceNicknameFeatureConfiguration -> resolve(
            input = input,
            validationToResult = { DeviceFeatureCapability.DeviceNickname }
        )
        is BlockingFeatureConfiguration -> resolve(
            input = input,
            validationToResult = { DeviceFeatureCapability.Blocking }
        )
        is SpeedTestFeatureConfiguration -> resolve(
            input = input,
            validationToResult = { DeviceFeatureCapability.SpeedTest }
        )
        is DeviceRoomAssignmentFeatureConfiguration -> resolve(
            input = input,
            validationToResult = { DeviceFeatureCapability.DeviceRoomAssignment }
        )
        is ValvaDorConfiguration -> resolve(
            input = input,
            validationToResult = { DeviceFeatureCapability.ValvaDor }
        )
        else -> null
    }
}
