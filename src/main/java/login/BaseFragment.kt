package login

import android.os.Bundle
import android.view.View

/**
 * The e-mail sign-in's base (the onboarding screens' base): hands the screen to its presenter
 * while the screen's view lives.
 */
abstract class BaseFragment : gateway.BaseOnboardingFragment() {

    abstract fun providePresenter(): BasePresenter<*>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        providePresenter().attach(this)
    }

    override fun onDestroyView() {
        providePresenter().detach()
        super.onDestroyView()
    }
}
