/*
 * Runs a splash screen that waits two seconds after each resume and then lets the presenter decide
 * where to go. The presenter gets this fragment as its view in onAttach. It answers through one of
 * two callbacks: onTokenExchanged opens the auto IP select screen with the returned accounts, and
 * navigateToLogin opens the login screen. onPause cancels the timer and stops the presenter, so a
 * callback only follows a completed wait.
 */
package com.zenlafen.plume.presentation.splash

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.zenlafen.bell.network.model.ExchangeTokenResponse
import com.zenlafen.plume.iguana.R
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import splash.BellBaseFragment
import splash.BellSplashPresenter
import splash.BellSplashScreenFragmentDirections
import splash.BellSplashView

class BellSplashScreenFragment : BellBaseFragment(), BellSplashView {

    lateinit var presenter: BellSplashPresenter
    override fun getLayout(): Int = R.layout.fragment_splash_screen

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // presenter is lateinit, so it must be assigned before onAttach or this line throws
        // UninitializedPropertyAccessException.
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnSystemUiVisibilityChangeListener { visibility ->
            if (visibility == 0) {
                makeStatusBarTransparent()
            }
        }
    }

    private val disposables = CompositeDisposable()

    override fun onPause() {
        super.onPause()
        // clear() rather than dispose() keeps the container usable, so leaving the screen cancels
        // a pending delay (and a pending sign-in check) and each resume starts a fresh two-second wait.
        disposables.clear()
        presenter.stop()
    }

    override fun onResume() {
        super.onResume()
        disposables.add(
            Completable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    presenter.onSplashDelayFinished()
                }
        )
    }

    private fun makeStatusBarTransparent() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            requireActivity().window.statusBarColor =
                ContextCompat.getColor(requireActivity(), android.R.color.transparent)
        }
        // The assignment replaces every existing flag with FULLSCREEN alone; the safe calls skip
        // it when the fragment has no activity.
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    override fun onTokenExchanged(response: ExchangeTokenResponse) {
        // The accounts from the token exchange travel to the next screen as a navigation argument.
        val x = BellSplashScreenFragmentDirections.actionSplashToAutoIpSelect(response.accounts)

        navigate(x)
    }

    override fun navigateToLogin() {
        findNavController().navigate(R.id.action_splash_to_login)
    }
}
