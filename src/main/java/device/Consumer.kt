package device

import avatar.AvatarMode

/**
 * A device as the room assignment shows it: its name, its type's icon name and
 * how its avatar is drawn.
 */
data class Consumer(
    val mac: String,
    val name: String,
    val icon: String?,
    val avatarMode: AvatarMode = AvatarMode.ICON,
)
