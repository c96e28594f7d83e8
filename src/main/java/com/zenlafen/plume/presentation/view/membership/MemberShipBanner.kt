/*
 * Shows a membership status banner that is built once and then refreshed by calling bind with a
 * BannerState. Construction inflates the banner layout into this view, pads it, and attaches the
 * background animator to it. bind first applies the connected or disconnected theme and then
 * applies the per-state changes: visibility, header and description text from string or plural
 * resources, and sometimes colors that override the theme. The background animator is started only
 * through startAnimation.
 */
package com.zenlafen.plume.presentation.view.membership

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.zenlafen.plume.iguana.R
import partner.PartnerPrefs
import base.BaseMembershipView
import extensions.ViewUtils

class MemberShipBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : BaseMembershipView(context, attrs, defStyleAttr) {

    lateinit var partnerPrefs: PartnerPrefs

    /**
     * These are lazy lookups, so findViewById runs on first access. By then setup has already
     * inflated the layout during construction, so the ids can be found.
     */
    private val bannerDescription: TextView by lazy { findViewById(R.id.membershipDescription_) }

    private val membershipHeader : TextView by lazy { findViewById(R.id.membershipText_)}

    private val renewNow: TextView by lazy { findViewById(R.id.renewNow)}
    /**
     * This is declared above the init block, so it is loaded before setup calls setTarget on it
     * during construction.
     */
    private val backgroundAnimator = AnimatorInflater.loadAnimator(context, R.animator.membership_banner_background_color)


    init {
        setup(attrs)
    }

    fun updateTheme(bannerState: BannerState) {
        if (!bannerState.isConnected) {
            applyDisconnectedTheme()
        } else {
            applyConnectedTheme()
        }
    }

    fun setup(attrs: AttributeSet?) {
        // Passing this as the root attaches the inflated children to the banner itself. That is
        // what lets the lazy findViewById lookups above resolve.
        ViewGroup.inflate(context, R.layout.view_membershipbanner, this)
        ViewUtils.setPaddingDp(this, 16, 16, 16, 16)
        // Binds the animator to the banner so that startAnimation animates this view.
        backgroundAnimator.apply {
            setTarget(this@MemberShipBanner)
        }
    }

    /**
     * Subclasses pass their values up to these shared fields. primaryText and secondaryText carry
     * numeric strings that bind parses as plural quantities. Valid passes 0 and empty strings
     * because bind only hides the banner for it. animate starts true in every subclass and is
     * mutable, so a caller can set it to false to make the banner appear instantly.
     */
    sealed class BannerState(
        @StringRes open val headerRes: Int,
        @StringRes open val descRes: Int,
        val primaryText: String,
        val secondaryText: String,
        open val isConnected: Boolean,
        // Whether the banner is revealed with an animation
        var animate: Boolean,
    ) {
        data class Valid(override val isConnected: Boolean) : BannerState(0, 0, "", "", isConnected, true) {
            override fun toString(): String = "VALID(isConnected=$isConnected)"
        }

        /**
         * remainingDays becomes primaryText and must parse as an Int. For example, "3" selects the
         * plural form and fills in the count. A non-numeric value makes bind throw
         * NumberFormatException.
         */
        data class ExpiresSoon(
            val remainingDays: String,
            @StringRes override val headerRes: Int = R.plurals.plural_membership_banner_expires_soon,
            @StringRes override val descRes: Int = R.string.membership_banner_expires_soon_desc,
            @StringRes val descSecondaryRes: Int = R.string.membership_banner_expires_soon_desc_secondary,
            val isExpiringToday: Boolean = false,
            override val isConnected: Boolean,
        ) : BannerState(headerRes, descRes, remainingDays, "", isConnected, true) {
            override fun toString(): String =
                "EXPIRES_SOON(remainingDays=" + remainingDays + ", headerRes=" + headerRes + ", descRes=" + descRes +
                    ", descSecondaryRes=" + descSecondaryRes + ", isExpiringToday=" + isExpiringToday +
                    ", isConnected=" + isConnected + ")"
        }

        /**
         * remainingDays is routed to secondaryText rather than primaryText, so it drives the
         * plural form of the description, not the header.
         */
        data class ExpiredBeforeGrace(
            val expiredOn: String,
            @StringRes override val headerRes: Int = R.string.membership_banner_expired,
            @StringRes override val descRes: Int = R.plurals.plural_membership_banner_expired_desc,
            val remainingDays: String,
            override val isConnected: Boolean,
            ) : BannerState(headerRes, descRes, "", remainingDays, isConnected, true) {
            override fun toString(): String =
                "EXPIRED_BEFORE_GRACE(expiredOn=" + expiredOn + ", headerRes=" + headerRes + ", descRes=" + descRes +
                    ", remainingDays=" + remainingDays + ", isConnected=" + isConnected + ")"
        }

        data class ExpiredAfterGrace(
            val expiredOn: String,
            @StringRes override val headerRes: Int = R.string.membership_banner_expired_passive,
            @StringRes override val descRes: Int = R.string.membership_banner_expired_passive_desc,
            override val isConnected: Boolean
        ) : BannerState(headerRes, descRes, "", "", isConnected, true) {
            override fun toString(): String =
                "EXPIRED_AFTER_GRACE(expiredOn=" + expiredOn + ", headerRes=" + headerRes + ", descRes=" + descRes +
                    ", isConnected=" + isConnected + ")"
        }

        data class RenewingInProgress(
            val expiredOn : String,
            @StringRes override val headerRes: Int = R.string.membership_renewing_toolbar_header,
            @StringRes override val descRes: Int = R.string.membership_renewing_toolbar_header_desc,
            override val isConnected: Boolean): BannerState(headerRes,descRes,expiredOn,"",isConnected,true) {
            override fun toString(): String =
                "RENEWING_IN_PROGRESS(expiredOn=" + expiredOn + ", headerRes=" + headerRes + ", descRes=" + descRes +
                    ", isConnected=" + isConnected + ")"
        }
    }


    /**
     * The theme is applied before the when block, so any colors a state sets afterwards override
     * it.
     */
    fun bind(bannerState:BannerState){
    updateTheme(bannerState)
    // Cancels any view Animation still attached to the banner before it is shown or hidden again.
    clearAnimation()

        when(bannerState){
            is BannerState.Valid ->{
                // Valid means there is nothing to report, so the banner is hidden and its texts
                // are left untouched.
                ViewUtils.hideAnimated(this)
            }
            is BannerState.ExpiresSoon -> {
                // Uses 500 ms when animate is true and 0 ms otherwise. For example, setting
                // animate to false makes the banner appear immediately.
                ViewUtils.showAnimated(this, timeInMillis=if(bannerState.animate) 500L else 0L)
                ViewUtils.show(renewNow)
                // The parsed number is passed twice: once as the quantity that picks the plural
                // form, and once as the format argument. "1" selects the singular string and shows
                // 1.
                membershipHeader.text = resources.getQuantityString(
                    bannerState.headerRes,
                    bannerState.primaryText.toInt(),
                    bannerState.primaryText.toInt())
                bannerDescription.text = resources.getString(bannerState.descRes)
                // Resets the background to dark_bg, which replaces the disconnected theme's
                // background even when the banner is offline.
                setBackgroundColor(ContextCompat.getColor(context, R.color.dark_bg))
            }
            is BannerState.ExpiredBeforeGrace -> {
                ViewUtils.showAnimated(this, timeInMillis = if (bannerState.animate) 500L else 0L)
                ViewUtils.show(renewNow)
                membershipHeader.text = resources.getString(bannerState.headerRes, bannerState.primaryText)
                // secondaryText (the remaining days) works as both the plural quantity and the
                // format argument for the description.
                bannerDescription.text = resources.getQuantityString(
                    bannerState.descRes,
                    bannerState.secondaryText.toInt(),
                    bannerState.secondaryText.toInt())
                setBackgroundColor(ContextCompat.getColor(context, R.color.dark_bg))
            }
            is BannerState.ExpiredAfterGrace -> {
                ViewUtils.showAnimated(this, timeInMillis = if (bannerState.animate) 500L else 0L)
                ViewUtils.show(renewNow)
                membershipHeader.text = resources.getString(bannerState.headerRes).toString()
                bannerDescription.text = resources.getString(bannerState.descRes).toString()
                // The background and text colors here do not depend on connection. Alpha is set
                // back to 1, undoing the 0.7 the disconnected theme applies.
                setBackgroundColor(ContextCompat.getColor(context, R.color.hot_primary))
                membershipHeader.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                membershipHeader.alpha = 1f
                bannerDescription.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                renewNow.setTextColor(ContextCompat.getColor(context, android.R.color.white))
            }
            is BannerState.RenewingInProgress -> {
                ViewUtils.showAnimated(this, timeInMillis = if (bannerState.animate) 500L else 0L)
                membershipHeader.text = resources.getString(bannerState.headerRes)
                bannerDescription.text = resources.getString(bannerState.descRes)
                setBackgroundColor(ContextCompat.getColor(context, R.color.hot_primary))
                membershipHeader.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                membershipHeader.alpha = 1f
                bannerDescription.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                // The renew action is hidden only in this state. Every other visible state calls
                // show on it again, so a later bind brings it back.
                ViewUtils.hide(renewNow)
            }
        }
    }
    /**
     * Plays the animator bound to this banner in setup. bind never calls this itself.
     */
    fun startAnimation() {
        backgroundAnimator.start()
    }

    /**
     * Sets the offline look: a tertiary brand background, a dimmed header at 0.7 alpha, and a
     * white renew action. The description color is left unchanged.
     */
    fun applyDisconnectedTheme() {

        setBackgroundColor(ContextCompat.getColor(context, R.color.brand_tertiary_membership))
        membershipHeader.setTextColor(ContextCompat.getColor(context, android.R.color.white))
        membershipHeader.alpha = 0.7f
        renewNow.setTextColor(ContextCompat.getColor(context, android.R.color.white))
    }

    /**
     * Sets the online look: a dark background, a fully opaque header, and the renew action in the
     * tertiary brand color.
     */
    fun applyConnectedTheme() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.dark_bg))
        membershipHeader.setTextColor(ContextCompat.getColor(context, android.R.color.white))
        membershipHeader.alpha = 1f
        renewNow.setTextColor(ContextCompat.getColor(context, R.color.brand_tertiary))

    }


}
