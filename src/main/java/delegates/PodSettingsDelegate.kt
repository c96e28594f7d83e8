package delegates

import androidx.annotation.StringRes
import com.zenlafen.plume.iguana.R

/** What the pods list is called: hubs for a SmartThings home, pods otherwise. */
class PodSettingsDelegate {
    @StringRes
    fun title(isSmartThings: Boolean): Int = if (isSmartThings) R.string.nodes_title_hubs else R.string.nodes_title_pods

    /** The title's text resource ([title]). */
    @StringRes
    fun getTitle(isSmartThings: Boolean): Int = title(isSmartThings)
}
