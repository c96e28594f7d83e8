/*
 * Shows a footer of three BadgeImageView tiles (network, people, devices) and reports which badge
 * the user tapped. setBadges gives each tile its BadgeType from a list. updateBadges then sets
 * each tile's visibility and count, and highlights again the headers of badges the account session
 * has not marked seen. Taps arrive through one OnClickListener and are debounced against a shared
 * last-click time. When the partner setting allows highlighting, a tap also marks the badge seen,
 * and then it reaches the listener from setOnBadgeClickListener. The injected partnerPrefs and
 * appPrefs must be set before these calls, including the header pass made during init.
 */
package com.zenlafen.plume.presentation.view

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import animations.animateVisibility
import badges.BadgeType
import badges.DevicesBadge
import badges.NetworkBadge
import badges.PeopleBadge
import com.zenlafen.plume.iguana.R
import extensions.setVisible
import javax.inject.Inject
import partner.PartnerPrefs
import prefs.AccountSession
import views.BottomBadgeViewBase

class BottomBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BottomBadgeViewBase(context, attrs, defStyleAttr), View.OnClickListener {

    @Inject
    lateinit var partnerPrefs: PartnerPrefs

    @Inject
    lateinit var appPrefs: AccountSession

    private val networkBadge: BadgeImageView by lazy { findViewById(R.id.networkBadge) }
    private val peopleBadge: BadgeImageView by lazy { findViewById(R.id.peopleBadge) }
    private val devicesBadge: BadgeImageView by lazy { findViewById(R.id.devicesBadge) }
    private val loadingView: View by lazy { findViewById(R.id.badgesLoading) }
    /**
     * Fixed at init to the network, people and devices tiles, in that order; every header pass and
     * click registration walks this list.
     */
    private lateinit var badgeList: List<BadgeImageView>

    /**
     * Defaults to a no-op, so clicks before setOnBadgeClickListener are still debounced and may
     * mark badges seen, but report nothing.
     */
    private var onBadgeClickListener: (BadgeType) -> Unit = {}

    fun setOnBadgeClickListener(listener: (BadgeType) -> Unit) {
        onBadgeClickListener = listener
    }

    /**
     * elapsedRealtime of the last accepted click; 0 before the first one and again after reset().
     */
    private var lastClickTime = 0L
    /**
     * Minimum gap in milliseconds between accepted clicks.
     */
    private var clickDebounceMs = 1_000

    init {
        initBadges(attrs)
    }

    private fun initBadges(attrs: AttributeSet?) {
        inflate(context, R.layout.view_bottombadgeview, this)

        badgeList = listOf(
            networkBadge,
            peopleBadge,
            devicesBadge
        )

        // At this point each tile still has its default badge type, so the seen check is made for
        // that type.
        badgeList.forEach {
            it.fadeHeader(appPrefs.isBadgeSeen(it.badgeType).not())
            it.setOnClickListener(this)
        }
    }

    /**
     * isPacifyEnabled controls only the people tile; the devices and network tiles are always
     * animated to visible.
     */
    fun updateBadges(isPacifyEnabled: Boolean, badgeCount: List<BadgeType>) {
        peopleBadge.animateVisibility(isPacifyEnabled, 1000)
        devicesBadge.animateVisibility(true, 1000)
        networkBadge.animateVisibility(true, 1000)
        // Each entry sets the count of its matching tile, and other badge types are skipped; if a
        // type appears twice, the later count stays.
        badgeCount.forEach {
            when (it) {
                is DevicesBadge -> {
                    devicesBadge.count = it.count
                }

                is PeopleBadge -> {
                    peopleBadge.count = it.count
                }

                is NetworkBadge -> {
                    networkBadge.count = it.count
                }

                else -> Unit
            }
        }

        // Headers are recomputed after the counts, so a badge not yet seen keeps its header
        // highlighted.
        badgeList.forEach {
            it.fadeHeader(!appPrefs.isBadgeSeen(it.badgeType))
        }
    }

    fun hideBadges() {
        // Only the people and devices tiles are animated to hidden, with 600 instead of the 1000
        // used for showing; the network tile keeps its state.
        peopleBadge.animateVisibility(false, 600)
        devicesBadge.animateVisibility(false, 600)
    }

    override fun onClick(v: View?) {
        // Dispatch is by view id; a null view or any other id does nothing.
        when (v?.id) {
            R.id.networkBadge -> {
                onBadgeClicked(networkBadge)
            }

            R.id.peopleBadge -> {
                onBadgeClicked(peopleBadge)
            }

            R.id.devicesBadge -> {
                onBadgeClicked(devicesBadge)
            }
        }
    }

    fun showValvaDor() {
        devicesBadge.showValvaDorBadge()
    }

    fun showDevicesCounter() {
        devicesBadge.showCounter()
    }

    fun showDevicesIcon() {
        // The icon swap runs only if the drawable resolves; otherwise the devices tile is left as
        // it was.
        ContextCompat.getDrawable(context, R.drawable.ic_devices_no_background)?.let {
            devicesBadge.hideIcon()
            devicesBadge.showSmallIcon()
            devicesBadge.setIconSmallIcon(it)
            devicesBadge.hideSmallIconBackground()
        }
    }

    /**
     * Hands each badge view its badge (the one a click reports) and shows their counts; not
     * [visible] hides the people and devices badges.
     */
    fun setBadges(visible: Boolean, badges: List<BadgeType>) {
        if (!visible) {
            hideBadges()
            return
        }
        badges.forEach {
            when (it) {
                is DevicesBadge -> devicesBadge.badgeType = it
                is PeopleBadge -> peopleBadge.badgeType = it
                is NetworkBadge -> networkBadge.badgeType = it
                else -> Unit
            }
        }
        // The people tile is shown only when the list holds a PeopleBadge; for example
        // [NetworkBadge, DevicesBadge] hides it and sets two counts.
        updateBadges(badges.any { it is PeopleBadge }, badges)
    }

    fun showLoading() {
        loadingView.setVisible(true)
    }

    fun hideLoading() {
        loadingView.setVisible(false)
    }

    /** Highlights again the headers of the badges not seen yet. */
    fun refresh() {
        badgeList.forEach { it.fadeHeader(!appPrefs.isBadgeSeen(it.badgeType)) }
    }

    /** Back to the footer's first state: no loading, and the next click counts at once. */
    fun reset() {
        hideLoading()
        lastClickTime = 0L
    }

    private fun onBadgeClicked(badgeImageView: BadgeImageView) {
        // Ignore clicks that arrive within the debounce interval
        if (SystemClock.elapsedRealtime() - lastClickTime < clickDebounceMs) {
            return
        }
        // Only accepted clicks move the window. If the last accepted click was at 5000 ms, a click
        // at 5600 is dropped because 600 < 1000, and one at 6200 is accepted and becomes the new
        // reference.
        lastClickTime = SystemClock.elapsedRealtime()
        // The header is dimmed and the badge stored as seen only when the partner setting enables
        // highlighting; the listener below is called either way.
        if (partnerPrefs.isBadgeHighlightEnabled()) {
            badgeImageView.fadeHeader(false)
            appPrefs.setBadgeSeen(badgeImageView.badgeType, true)
        }

        onBadgeClickListener.invoke(badgeImageView.badgeType)
    }
}
