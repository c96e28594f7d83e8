package splash

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.AppComponentHolder

/**
 * Base of the ISP screens: shows the layout that the screen names and has the app's component
 * fill what the screen uses before it attaches.
 */
abstract class BellBaseFragment : Fragment() {

    abstract fun getLayout(): Int

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayout(), container, false)

    fun navigate(directions: NavDirections) {
        findNavController().navigate(directions)
    }
}
