package purchase

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import mo0.FragmentInjector

/**
 * Base of the onboarding's membership purchase screen: the app's component fills the screen when
 * it attaches, and the base inflates [getLayout].
 */
abstract class BaseMvpFragment : Fragment() {

    @LayoutRes
    abstract fun getLayout(): Int

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayout(), container, false)
}
