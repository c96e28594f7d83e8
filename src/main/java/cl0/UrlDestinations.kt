package cl0

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

/** A web page shown in the app, under a title or none. */
object UrlDestinations {

    fun create(title: String? = null, url: String): NavDirections = object : NavDirections {
        override val actionId = R.id.globalAction_to_web
        override val arguments = bundleOf("title" to title, "url" to url)
    }
}
