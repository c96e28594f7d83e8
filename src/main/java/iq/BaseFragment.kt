/*
 * Screen base that injects itself before the fragment's own attach steps run. onAttach hands the
 * fragment to the app's component first, and onCreateView inflates the subclass's layout into the
 * container without attaching it.
 */
package iq

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.AppComponentHolder
import cr.DestinationMapper

/** A screen that shows [layout]; the app's component fills its injected fields when it attaches. */
abstract class BaseFragment : Fragment() {

    abstract var destinationMapper: DestinationMapper

    @get:LayoutRes
    abstract val layout: Int

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false)
}
