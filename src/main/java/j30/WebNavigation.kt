package j30

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

object WebNavigation {

    /** A web page in the app, under a title; the loader hides by itself when autoHideLoader is set. */
    fun toWebView(title: String, url: String, autoHideLoader: Boolean): NavDirections = object : NavDirections {
        override val actionId = R.id.globalAction_to_web
        override val arguments = bundleOf("title" to title, "url" to url, "autoHideLoader" to autoHideLoader)
    }
}
