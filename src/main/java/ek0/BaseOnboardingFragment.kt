package ek0

import android.view.View
import com.zenlafen.plume.iguana.R

/** The membership check's base (the onboarding screens' base): its animation plays while the check asks the cloud. */
abstract class BaseOnboardingFragment : gateway.BaseOnboardingFragment() {

    fun dispatchEvent(event: MembershipEvents) {
        view?.findViewById<View>(R.id.membership_animation)?.visibility = if (event.isLoading) View.VISIBLE else View.INVISIBLE
    }
}
