package vi0

import com.zenlafen.plume.domain.entity.device.AccessZone
import com.zenlafen.plume.domain.entity.device.Password
import com.zenlafen.plume.domain.entity.device.PasswordUiModel
import gx.UpdatePasswordUseCase

/** The password as the cloud takes it back, in the zone it belongs to. */
fun PasswordUiModel.toUpdateRequest() = UpdatePasswordUseCase.Request(
    accessZoneId = accessZoneId!!,
    password = Password(
        id = id,
        encryptionKey = encryptionKey,
        isEnabled = isEnabled,
        format = format?.let { Password.PasswordType.valueOf(it.name) },
        expiresAt = expiresAt,
        accessZone = AccessZone.Type.values().firstOrNull { it.name == accessZone.name },
        accessZoneId = accessZoneId
    )
)
