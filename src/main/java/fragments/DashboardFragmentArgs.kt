package fragments

import android.os.Bundle
import androidx.navigation.NavArgs

/** The ISP dashboard's argument: whether the home freeze the user just set was saved (true when none was set). */
data class DashboardFragmentArgs(val result: Boolean = true) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putBoolean("result", result) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DashboardFragmentArgs {
            bundle.classLoader = DashboardFragmentArgs::class.java.classLoader
            return DashboardFragmentArgs(bundle.getBoolean("result", true))
        }
    }
}
