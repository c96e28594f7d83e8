/*
 * Drives the onboarding splash screen: a logo animation, then a pager of intro pages with sign-in
 * actions, plus a sign-in error dialog. While the fragment is attached, it watches the activity
 * lifecycle once to tell the main view model that the splash has been created. When the logo view
 * reports that it has settled, animateEntrance fades the pager in and the logo out, completes
 * completableSubject and staggers the action buttons in. videoCompleted records that the entrance
 * has run. It survives recreation through the saved state and is passed to the presenter on every
 * resume. A failed sign-in result opens a dialog whose contact action comes from partner
 * preferences.
 */
package com.zenlafen.plume.presentation.splash

import alert.AlertDialogFragment
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.ViewPager
import com.galdenix.common.ui.core.widgets.EntanglementAnimator
import com.galdenix.residential.ui.splash.widget.SplashLogoView
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.rd.PageIndicatorView
import contact.ContactAction
import dialog.BaseDialogFragment
import utils.DensityUtils
import io.reactivex.subjects.CompletableSubject
import keyboard.KeyboardHelper
import onboarding.SplashPageChangeListener
import adapters.TroubleshootingPagerAdapter
import partner.PartnerPrefs
import session.AccountSession
import splash.SplashBaseFragment
import splash.SplashPresenter
import splash.ViewPagerFragmentsProvider
import timing.FragmentTimers
import ui.ViewUtils
import views.hide

class SplashScreenFragment : SplashBaseFragment(), LifecycleObserver {

    lateinit var presenter: SplashPresenter

    lateinit var provider: AccountSession

    lateinit var partnerPrefs: PartnerPrefs

    lateinit var viewPagerFragmentsProvider: ViewPagerFragmentsProvider

    override val splashPresenter: SplashPresenter
        get() = presenter

    /**
     * A new subject is created for each view in onViewCreated; animateEntrance completes it, and a
     * later completion of the same subject has no effect.
     */
    private lateinit var completableSubject: CompletableSubject

    /**
     * These getters call findViewById on every access; requireView throws if the view does not
     * exist yet or has been destroyed.
     */
    private val plumeHeader: View
        get() = requireView().findViewById(R.id.splash_plume_header)

    private val logoView: SplashLogoView
        get() = requireView().findViewById(R.id.splash_logo_view)

    private val pageIndicator: PageIndicatorView
        get() = requireView().findViewById(R.id.splash_page_indicator)

    private val pager: ViewPager
        get() = requireView().findViewById(R.id.splash_pager)

    private val actionsLayout: View
        get() = requireView().findViewById(R.id.splash_actions_layout)

    private val blurLayer: ConstraintLayout
        get() = requireView().findViewById(R.id.splash_blur_layer)

    private val featureLayout: View
        get() = requireView().findViewById(R.id.splash_feature_layout)

    /**
     * Built on first use, in onCreateAnimator or animateEntrance, with the normal animation
     * duration and the ids of the views it animates.
     */
    private val animationHelper: EntanglementAnimator by lazy {
        EntanglementAnimator()
            .configure(
                resources.getInteger(R.integer.anim_normal_duration),
                R.id.splash_page_indicator,
                R.id.splash_setup,
                R.id.splash_sign_in,
                R.id.splash_sign_in_samsung,
                R.id.splash_sign_in_plume,
                R.id.splash_setup_plume
            )
    }

    /**
     * This flag is true once animateEntrance has run, on either the animated path or the instant
     * path.
     */
    private var videoCompleted: Boolean = false

    override val layout: Int
        get() = R.layout.activity_splash_screen

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Lifecycle catches a new observer up to the activity's current state, so ON_CREATE
        // reaches onActivityCreated even if the activity is already created.
        activity?.lifecycle?.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onActivityCreated() {
        val activity = requireActivity() as MainActivity
        activity.mainViewModel.startupState().onSplashCreated()
        // Removing the observer here means the startup state hears onSplashCreated only once for
        // each attach.
        activity.lifecycle.removeObserver(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one written in onSaveInstanceState; with no saved state the flag
        // starts false.
        videoCompleted = savedInstanceState?.getBoolean("videoCompleted") ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        ViewUtils.applyInsetsPadding(view)
        return view
    }

    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        return animationHelper.createAnimator(nextAnim, requireView())
    }

    override fun onResume() {
        super.onResume()

        hideSystemUi()
        // The presenter learns on every resume whether the entrance has already played, including
        // after recreation.
        splashPresenter.onViewResumed(videoCompleted)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("videoCompleted", videoCompleted)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        KeyboardHelper.attach(view)

        setupLogoCallback()

        // The subject is created before the early return below, so animateEntrance never touches
        // an uninitialized lateinit.
        completableSubject = CompletableSubject.create()

        // A launcher start that is not the task root closes this duplicate instance
        val activity = requireActivity()
        // The duplicate check applies only to a MAIN/LAUNCHER intent on an activity that is not
        // the task root.
        if (!activity.isTaskRoot &&
            activity.intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            activity.intent.action != null &&
            activity.intent.action == Intent.ACTION_MAIN) {

            activity.finish()
            // Returning here skips the pager setup and listener registration for the finishing
            // activity.
            return
        }

        setupPager()

        view.setOnSystemUiVisibilityChangeListener { visibility ->
            if (visibility == 0) {
                // The system bars have reappeared, so the timer hides them again one second later.
                startSplashTimer()
            }
        }

        BaseDialogFragment.registerResultListener(this, "SIGN_IN_ERROR_DIALOG_RESULT") { result ->
            if (result) {
                // A true result shows the error dialog 350 ms later, posted through this view.
                view.postDelayed({ showSignInErrorDialog() }, 350L)
            }
        }
    }

    fun animateEntrance(withAnimation: Boolean) {
        // The flag is set first, so both branches mark the entrance as done.
        videoCompleted = true
        if (withAnimation) {
            val pageAlphaAnimation = ObjectAnimator.ofFloat(pager, "alpha", 1f)
            val videoAlphaAnimation = ObjectAnimator.ofFloat(logoView, "alpha", 0f)
            AnimatorSet().apply {
                // The 1 ms duration makes the alpha change practically instant; the real entrance
                // work happens in the end listener.
                duration = 1
                playTogether(pageAlphaAnimation, videoAlphaAnimation)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The feature layout moves up by 64 dp, converted to pixels.
                        featureLayout.animate().translationYBy(DensityUtils.dpToPx(-64f)).start()
                        completableSubject.onComplete()
                        // The action buttons enter from the bottom with staggered timing, using
                        // 500 ms as the timing argument.
                        animationHelper.animateStaggered(
                            actionsLayout,
                            R.animator.stagger_enter_from_bottom,
                            true,
                            500L
                        )
                    }
                })
                start()
            }
        } else {
            pager.alpha = 1f
            logoView.hide()
            completableSubject.onComplete()
        }
    }

    private fun setupLogoCallback() {
        // When the logo animation settles, the animated entrance path runs.
        logoView.onLogoSettled = {
            animateEntrance(true)
        }
    }

    private fun setupPager() {
        pager.adapter = TroubleshootingPagerAdapter(
            childFragmentManager,
            viewPagerFragmentsProvider.getFragments(this)
        )
        pager.addOnPageChangeListener(
            SplashPageChangeListener(
                headerView = plumeHeader,
                initialMarginTop = resources.getDimensionPixelOffset(R.dimen.plume_header_initial_margin_top),
                finalMarginTop = -resources.getDimensionPixelOffset(R.dimen.gutter_vertical_lg),
                blurLayer = blurLayer,
                context = requireActivity().applicationContext,
                analyticsManager = analyticsManager,
                showViewpagerSplashHeaders = resources.getBoolean(R.bool.onboarding_show_viewpager_headers)
            )
        )
        // The pager keeps up to 10 pages on each side alive, so the intro fragments are not
        // recreated while swiping.
        pager.offscreenPageLimit = 10
        pageIndicator.setViewPager(pager)
    }

    private fun startSplashTimer() {
        // Set transparent color to status bar for video splash screen
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            requireActivity().window.statusBarColor = colorProvider.getColor(android.R.color.transparent)
        }
        // FragmentTimers posts the hide against this fragment after 1000 ms.
        FragmentTimers.postDelayed(this, 1000L) {
            hideSystemUi()
        }
    }

    private fun hideSystemUi() {
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    private fun showSignInErrorDialog() {
        // One contact action feeds both the dialog message and the chooser, so the text shown
        // matches what the button opens.
        val contactAction = buildContactAction()
        AlertDialogFragment.newInstance(
            requestCode = "SIGN_IN_ERROR_DIALOG_REQUEST_CODE",
            title = getString(R.string.contact_us),
            message = getString(
                R.string.error_occured_sign_in,
                contactAction.displayValue,
                partnerPrefs.partnerBrandName
            ),
            positiveButtonText = getString(R.string.contact_us),
            positiveButtonResult = "SIGN_IN_ERROR_DIALOG_POSITIVE_RESULT",
            negativeButtonText = getString(R.string.cancel)
        ).apply {
            setOnResultListener { result ->
                if (result == "SIGN_IN_ERROR_DIALOG_POSITIVE_RESULT") {
                    // Only the positive result opens the chooser; cancel does nothing here.
                    startActivity(buildChooserIntent(contactAction))
                }
            }
        }.show(childFragmentManager, "SIGN_IN_ERROR_DIALOG_TAG")
    }

    private fun buildContactAction(): ContactAction {
        return with(partnerPrefs) {
            when {
                // The order of preference is display number, then raw number, then email. For
                // example, if the display number is empty and the raw number is not, the result is
                // ACTION_DIAL with tel: followed by that raw number.
                callUsDisplayNumber.isNotEmpty() ->
                    ContactAction(callUsDisplayNumber, Intent.ACTION_DIAL, Uri.parse("tel:$callUsDisplayNumber"))
                callUsNumber.isNotEmpty() ->
                    ContactAction(callUsNumber, Intent.ACTION_DIAL, Uri.parse("tel:$callUsNumber"))
                else -> ContactAction(contactUsEmail, Intent.ACTION_SENDTO, Uri.parse("mailto:$contactUsEmail"))
            }
        }
    }

    private fun buildChooserIntent(action: ContactAction): Intent =
        Intent.createChooser(Intent(action.action, action.uri), null)
}
