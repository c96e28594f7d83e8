package j10

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/** Base of the screens that only show their [layout], with no view model behind them. */
abstract class BaseFragment2 : Fragment() {

    @get:LayoutRes
    abstract val layout: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false)

    /** The context that the screen reads its texts from. */
    fun resourceContext(): Context = requireContext()
}
