package menu

import android.content.Context
import com.zenlafen.plume.iguana.R

/** Gives the drawer's Wi-Fi item its title, which names the hubs when the account has them. */
class TitleFormatter(private val context: Context) {
    fun formatTitle(hasHubs: Boolean): String =
        context.getString(if (hasHubs) R.string.nav_wifi_and_hubs else R.string.nav_adaptive_wifi)
}
