package jsbridge

import android.content.Context
import com.google.gson.Gson
import com.zenlafen.plume.iguana.R

/** The script that hands the network picture's page its configuration once it has loaded. */
object ConfiguratorScript {

    /** [enabled]: the page's configurator is on. */
    data class Config(val enabled: Boolean)

    @JvmStatic
    fun build(context: Context, config: Config): String =
        context.getString(R.string.topology_configurator_js, Gson().toJson(config))
}
