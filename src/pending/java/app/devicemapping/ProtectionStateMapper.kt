/*
 * Turns JalroLioProtectionApiModel into JalroLioProtectionDataModel, delegating the protection
 * state to ProtectionStateApiToDataMapper and flattening the optional notification settings into
 * three flags.
 */
package app.devicemapping

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.device.model.DeviceApiModel
import com.galdenix.wifi.data.outsidehomeprotection.model.NotificationSettings
import com.galdenix.wifi.data.outsidehomeprotection.model.JalroLioProtectionDataModel
import com.galdenix.wifi.data.outsidehomeprotection.model.ProtectionStateDataModel
import extensions.orFalse
import protectionstate.ProtectionStateApiToDataMapper

class ProtectionStateMapper(
    private val protectionStateApiToDataMapper: ProtectionStateApiToDataMapper
) :
    ApiToDataMapper<DeviceApiModel.JalroLioProtectionApiModel, JalroLioProtectionDataModel>() {

    /**
     * Each notification flag is read with a safe call, so a null notificationSettings passes null
     * into orFalse for all three, and uuid is copied unchanged.
     */
    override fun map(input: DeviceApiModel.JalroLioProtectionApiModel): JalroLioProtectionDataModel {
        // enabled is the inverse of disableMobilizeSdk, so true there means disabled here; a null
        // protection state becomes ProtectionStateDataModel.None rather than null.
        return JalroLioProtectionDataModel(
            capable = input.capable,
            enabled = !input.disableMobilizeSdk,
            protectionState = input.protectionState?.let { protectionStateApiToDataMapper.toDataModel(it) }
                ?: ProtectionStateDataModel.None,
            notificationSettings = NotificationSettings(
                mobilizeNotificationSettingsDeviceLeavesHome = input.notificationSettings?.deviceLeavesHome.orFalse(),
                mobilizeNotificationSettingsDeviceReturnsHome = input.notificationSettings?.deviceReturnsHome.orFalse(),
                mobilizeNotificationSettingsProtectionStateChangedNotificationsEnabled = input.notificationSettings?.protectionStateChangedNotificationsEnabled.orFalse()
            ),
            uuid = input.uuid
        )
    }

}
