/*
 * Maps each access mode to the string resource that displays it.
 */
package accessmode

import access.AccessMode
import androidx.annotation.StringRes
import com.zenlafen.plume.iguana.R

/** The text that tells a device's access. */
class AccessModePresentationToUiMapper {

    /**
     * The when covers every AccessMode value, so adding a mode breaks the build until it is given
     * a string.
     */
    @StringRes
    operator fun invoke(accessMode: AccessMode): Int = when (accessMode) {
        AccessMode.Approved -> R.string.access_mode_approved
        AccessMode.Blocked -> R.string.access_mode_blocked
        AccessMode.Unknown -> R.string.access_mode_unknown
    }
}
