/*
 * An onboarding Fragment showing three step cards and a done button, each of which navigates to
 * its own destination, with the cards passing along the current partner. onViewCreated injects the
 * dependencies first, because the click handlers, the back-button setup and the card description
 * all read the injected fields. Views are found through a per-fragment cache that onDestroyView
 * clears. Back presses either cancel setup or return to the welcome screen, depending on
 * userManager and appPrefs.
 */
package com.zenlafen.plume.presentation.onboarding.beldaVex

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.zenlafen.plume.PlumeApplication
import com.zenlafen.plume.UserManager
import com.zenlafen.plume.ViewIds
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.partner.PartnerPrefs
import com.zenlafen.plume.preferences.DisplayPreferences
import com.zenlafen.plume.presentation.OnboardingFragment
import com.zenlafen.plume.presentation.onboarding.AnimationHelper
import com.zenlafen.plume.presentation.onboarding.StepsCardView
import javax.inject.Inject

class BeldaVexFragment : OnboardingFragment() {

    @Inject
    lateinit var appPrefs: DisplayPreferences

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var partnerPrefs: PartnerPrefs

    /**
     * Built on the first onCreateAnimator call and reused for every later transition.
     */
    private var animationHelper: AnimationHelper? = null

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The retry only refreshes userManager; OnboardingFragment decides when it runs.
     */
    override fun createRetryAction(): (() -> Unit)? {
        return {
            userManager.refresh()
        }
    }

    /**
     * The partnerPrefs argument on each Directions object is read when the card is clicked, not
     * when the listener is set.
     */
    fun initCardClicks() {
        (findCachedViewById(ViewIds.restartModemStepCard) as StepsCardView).setOnClickListener {
            findNavController()
                .navigate(BeldaVexFragmentDirections.toRestartModemFragment().apply {
                    partnerPrefs = this@BeldaVexFragment.partnerPrefs.currentPartner()
                })
        }
        (findCachedViewById(ViewIds.connectPodToModemCard) as StepsCardView).setOnClickListener {
            findNavController().navigate(BeldaVexFragmentDirections.toConnectToModemFragment().apply {
                partnerPrefs = this@BeldaVexFragment.partnerPrefs.currentPartner()
            })
        }
        (findCachedViewById(ViewIds.plugPodIntoPowerCard) as StepsCardView).setOnClickListener {
            findNavController().navigate(BeldaVexFragmentDirections.toConnectPowerFragment().apply {
                partnerPrefs = this@BeldaVexFragment.partnerPrefs.currentPartner()
            })
        }
    }

    /**
     * partnerString receives three string resources, the first two identical, and returns the one
     * it picks for the current partner.
     */
    fun setRestartModemDescription() {
        val description = this.stringProvider.partnerString(
            R.string.remove_all_devices_cables_first,
            R.string.remove_all_devices_cables_first,
            R.string.remove_all_devices_cables_first_mts)
        (findCachedViewById(ViewIds.restartModemStepCard) as StepsCardView).setDescriptionText(description)
    }

    /**
     * There are three outcomes. If userManager asks to exit, setup is cancelled and false is
     * returned. If a back destination exists, setup is cancelled, the returning flag is set, the
     * welcome screen opens and true is returned. Otherwise the base class decides.
     */
    override fun onBackPressed(): Boolean {
        if (userManager.shouldExitOnBack()) {
            userManager.cancelSetup()
            return false
        } else if (appPrefs.backDestination() != null) {
            userManager.cancelSetup()
            appPrefs.setReturningToWelcome(true)
            findNavController().navigate(BeldaVexFragmentDirections.toWelcomeFragment(false))
            return true
        }
        return super.onBackPressed()
    }

    override fun getLayoutResId() = R.layout.fragment_connect_pieces

    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator {
        if (animationHelper == null) {
            animationHelper = AnimationHelper().apply {
                // Gives the helper the normal duration from resources and the ids of the header,
                // the three cards and the done button, in that order.
                setup(resources.getInteger(R.integer.anim_normal_duration),
                    R.id.header,
                    R.id.restartModemStepCard,
                    R.id.connectPodToModemCard,
                    R.id.plugPodIntoPowerCard,
                    R.id.doneButton)
            }
        }
        // view!! throws if the fragment has no view when the animator is requested.
        return animationHelper!!.createAnimator(nextAnim, view!!)
    }

    // Looks up a view of this fragment by id, caching it until the view is destroyed.
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cachedView = viewCache!![id]
        // When the fragment has no view, null is returned and nothing is stored.
        if (cachedView == null) {
            val root = view ?: return null
            cachedView = root.findViewById(id)
            viewCache!![id] = cachedView
        }
        return cachedView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here drops references to the destroyed view hierarchy, so views in a recreated
        // hierarchy are looked up again.
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before everything below: appPrefs, partnerPrefs and userManager are
        // lateinit and would throw if read first.
        activity!!.applicationContext.let {
            (it as PlumeApplication).appComponent().inject(this)
        }
        (findCachedViewById(ViewIds.doneButton) as MaterialButton).setOnClickListener {
            findNavController().navigate(R.id.action_beldaVexFragment_to_detectGatewayFragment)
        }
        initCardClicks()
        // Resets the flag that onBackPressed sets before it navigates to the welcome screen.
        appPrefs.setReturningToWelcome(false)
        // back button
        if (appPrefs.backDestination() != null) {
            with(findCachedViewById(ViewIds.backButton) as MaterialButton) {
                visibility = View.VISIBLE
                setOnClickListener {
                    (activity as? ComponentActivity)?.onBackPressed()
                }
            }
        }
        setRestartModemDescription()
    }

}
