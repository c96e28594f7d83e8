package signup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsManager
import mo0.FragmentInjector

/**
 * Base of the sign-up's password screen: the app's component fills it when it attaches; the base
 * inflates [getLayout] and attaches the screen to its [presenter] while the view stands.
 */
abstract class BaseMvpFragment : Fragment(), PasswordView {

    abstract var presenter: PasswordPresenter

    @LayoutRes
    abstract fun getLayout(): Int

    lateinit var analyticsManager: AnalyticsManager

    fun analytics(): AnalyticsManager = analyticsManager

    fun navigate(directions: NavDirections) = findNavController().navigate(directions)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayout(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }
}
