package ck0

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

/** Where the gateway's coming online leads: the support page, the modem's restart step, a web page. */
object OnboardingRoutes {

    private class Directions(override val actionId: Int, override val arguments: Bundle = Bundle()) : NavDirections

    fun supportChat(): NavDirections = Directions(R.id.support)

    fun restartFlow(): NavDirections = Directions(R.id.action_beldaVex_to_restartModem, bundleOf("showNeedHelp" to false))

    fun webPage(title: String, url: String): NavDirections =
        Directions(R.id.globalAction_to_web, bundleOf("title" to title, "url" to url))
}
