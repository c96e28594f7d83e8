package fk0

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
import io.reactivex.disposables.CompositeDisposable
import mo0.FragmentInjector

/**
 * Base of the sign-up's name-and-e-mail screen: the app's component fills it when it attaches;
 * while its view stands it is attached to its [presenter], and its Next clicks go to
 * [onNextClicked]. Events of the screen go to the presenter through [dispatchEvent].
 */
abstract class NameEmailBaseFragment : Fragment(), NameEmailView {

    abstract var presenter: NameEmailPresenter

    @get:LayoutRes
    abstract val layout: Int

    lateinit var analyticsManager: AnalyticsManager

    private val clicks = CompositeDisposable()

    fun analytics(): AnalyticsManager = analyticsManager

    fun dispatchEvent(event: NameEmailEvents) = presenter.onEvent(event)

    override fun navigate(directions: NavDirections) = findNavController().navigate(directions)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        clicks.add(getNextClicks().subscribe { onNextClicked() })
    }

    override fun onDestroyView() {
        clicks.clear()
        presenter.detachView()
        super.onDestroyView()
    }
}
