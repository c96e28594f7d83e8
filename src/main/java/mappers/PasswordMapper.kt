package mappers

import com.zenlafen.plume.domain.entity.device.AccessZone
import com.zenlafen.plume.domain.entity.device.Password
import com.zenlafen.plume.domain.entity.device.PasswordUiModel

/** A shown Wi-Fi password as the cloud takes it in a password update. */
object PasswordMapper {

    fun toApiModel(password: PasswordUiModel): Password = Password(
        id = password.id,
        encryptionKey = password.encryptionKey,
        isEnabled = password.isEnabled,
        format = password.format?.let { Password.PasswordType.valueOf(it.name) },
        expiresAt = password.expiresAt,
        // UNKNOWN has no cloud name, so it is left out.
        accessZone = AccessZone.Type.values().firstOrNull { it.name == password.accessZone.name },
        accessZoneId = password.accessZoneId
    )
}
