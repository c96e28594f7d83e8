/*
 * Shows a scrolling row of filter chips inflated from a layout, plus a chip for a selected day.
 * Chip clicks go through selectChip and are pushed as ChipType values into a PublishSubject.
 * Callers read that subject only through getChipSelections. Callers can hide the ad-blocking and
 * IoT chips with flags, and setVisibleChipTypes and showAllChipTypes keep honouring those flags.
 * setDayText shows the day chip; clicking it hides it again and emits CLEAR_DAY.
 */
package com.zenlafen.plume.presentation.view.anomaly

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import com.google.android.material.chip.Chip
import com.zenlafen.plume.domain.entity.security.SecurityPolicyBlockType
import com.zenlafen.plume.iguana.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AnomalyChipsView : HorizontalScrollView {

    /**
     * Each chip is tied to one SecurityPolicyBlockType; CLEAR_DAY carries UNKNOWN and stands for
     * the day chip rather than a filter chip.
     */
    enum class ChipType(val policyBlockType: SecurityPolicyBlockType) {
        ALL_EVENTS(SecurityPolicyBlockType.ALL),
        ONLINE_PROTECTION(SecurityPolicyBlockType.SECURITY),
        AD_BLOCKING(SecurityPolicyBlockType.ADS),
        IOT_PROTECTION(SecurityPolicyBlockType.ANOMALY_DETECTED),
        CONTENT_ACCESS(SecurityPolicyBlockType.CONTENT),
        CLEAR_DAY(SecurityPolicyBlockType.UNKNOWN);

        companion object {
            /**
             * Returns the first entry in declaration order whose type matches, so UNKNOWN gives
             * CLEAR_DAY; a type that no entry carries falls back to ALL_EVENTS.
             */
            fun fromPolicyBlockType(type: SecurityPolicyBlockType): ChipType {
                for (chipType in values()) {
                    if (chipType.policyBlockType == type) {
                        return chipType
                    }
                }
                return ALL_EVENTS
            }
        }
    }

    /**
     * Each chip lookup is lazy and kept after first use, which happens after the constructor has
     * inflated the layout into this view.
     */
    private val chipAllEvents by lazy {
        findViewById<Chip>(R.id.chipAllEvents)
    }
    private val chipOnlineProtection by lazy {
        findViewById<Chip>(R.id.chipOnlineProtection)
    }
    private val chipAdBlocking by lazy {
        findViewById<Chip>(R.id.chipAdBlocking)
    }
    private val chipIoTProtection by lazy {
        findViewById<Chip>(R.id.chipIoTProtection)
    }
    private val chipContentAccess by lazy {
        findViewById<Chip>(R.id.chipContentAccess)
    }
    private val daySelectionChip by lazy {
        findViewById<Chip>(R.id.daySelectionChip)
    }

    /**
     * These flags let setVisibleChipTypes keep a hidden chip gone even when its list names that
     * chip.
     */
    private var adBlockingHidden: Boolean = false
    private var iotProtectionHidden: Boolean = false
    /**
     * A PublishSubject passes on only events sent after a subscription, so clicks made before a
     * caller subscribes are not delivered to it.
     */
    private var chipSelectionSubject: PublishSubject<ChipType> = PublishSubject.create()

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {

        // Inflation must come before the listener calls, because those are the first reads of the
        // lazy chip fields.
        LayoutInflater.from(context).inflate(R.layout.anomaly_filter_chips_layout, this, true)
        chipAllEvents.setOnClickListener(this::onAllEventsClick)
        chipOnlineProtection.setOnClickListener(this::onOnlineProtectionClick)
        chipAdBlocking.setOnClickListener(this::onAdBlockingClick)
        chipIoTProtection.setOnClickListener(this::onIoTProtectionClick)
        chipContentAccess.setOnClickListener(this::onContentAccessClick)
        daySelectionChip.setOnClickListener(this::onDayClearClick)
    }

    private fun onAllEventsClick(v: View) = selectChip(ChipType.ALL_EVENTS, v)
    private fun onOnlineProtectionClick(v: View) = selectChip(ChipType.ONLINE_PROTECTION, v)
    private fun onAdBlockingClick(v: View) = selectChip(ChipType.AD_BLOCKING, v)
    private fun onIoTProtectionClick(v: View) = selectChip(ChipType.IOT_PROTECTION, v)
    private fun onContentAccessClick(v: View) = selectChip(ChipType.CONTENT_ACCESS, v)
    /**
     * Emits CLEAR_DAY whatever the day chip's checked state, and hides the chip until setDayText
     * shows it again.
     */
    private fun onDayClearClick(v: View) {
        daySelectionChip.visibility = GONE
        chipSelectionSubject.onNext(ChipType.CLEAR_DAY)
    }

    /**
     * Check and uncheck the chip according to the passed [ChipType].
     *
     * @param chipType chip to be checked or unchecked.
     * @param checked true to check/"select" the chip, false otherwise.
     */
    fun setChipChecked(chipType: ChipType, checked: Boolean) {
        // CLEAR_DAY has no checkable chip here, so it falls into the empty else branch and nothing
        // changes.
        when (chipType) {
            ChipType.ALL_EVENTS -> chipAllEvents.isChecked = checked
            ChipType.ONLINE_PROTECTION -> chipOnlineProtection.isChecked = checked
            ChipType.AD_BLOCKING -> chipAdBlocking.isChecked = checked
            ChipType.IOT_PROTECTION -> chipIoTProtection.isChecked = checked
            ChipType.CONTENT_ACCESS -> chipContentAccess.isChecked = checked
            else -> {
            }
        }
    }

    fun selectChip(chip: ChipType, v: View) {
        // A chip that got unchecked by the click is checked again instead of emitting
        if (v is Chip && !v.isChecked) {
            v.isChecked = true
            return
        }
        // Reached for a click that leaves the chip checked, or for any view that is not a Chip.
        chipSelectionSubject.onNext(chip)
    }

    /**
     * Toggles the adblocking chip.
     *
     * @param isHidden true when it becomes hidden, false to show it.
     */
    fun setAdBlockingHidden(isHidden: Boolean) {
        chipAdBlocking.visibility = if (isHidden) GONE else VISIBLE
        adBlockingHidden = isHidden
    }

    /**
     * Toggles the IoT protection chip.
     *
     * @param isHidden true when it becomes hidden, false to show it.
     */
    fun setIoTProtectionHidden(isHidden: Boolean) {
        chipIoTProtection.visibility = if (isHidden) GONE else VISIBLE
        iotProtectionHidden = isHidden
    }

    /**
     * Sets the text inside the Date Selection chip.
     */
    fun setDayText(dayText: String) {
        daySelectionChip.visibility = VISIBLE
        daySelectionChip.text = dayText
    }

    /**
     * Makes all ChipTypes visible, except the hidden ones.
     */
    fun showAllChipTypes() {
        // CLEAR_DAY is left out, and the day chip's visibility is not touched here.
        setVisibleChipTypes(
            listOf(
                ChipType.ALL_EVENTS,
                ChipType.ONLINE_PROTECTION,
                ChipType.AD_BLOCKING,
                ChipType.IOT_PROTECTION,
                ChipType.CONTENT_ACCESS
            )
        )
    }

    /**
     * hide() hands out the subject as a plain Observable, so callers can subscribe but cannot push
     * events into it.
     */
    fun getChipSelections(): Observable<ChipType>? = chipSelectionSubject.hide()

    /**
     * Example: passing [ALL_EVENTS, AD_BLOCKING] while ad blocking is hidden leaves only the
     * all-events chip visible; every chip not in the list is set to GONE.
     */
    fun setVisibleChipTypes(chipTypes: List<ChipType>) {
        chipAllEvents.visibility = if (chipTypes.contains(ChipType.ALL_EVENTS)) VISIBLE else GONE
        chipOnlineProtection.visibility = if (chipTypes.contains(ChipType.ONLINE_PROTECTION)) VISIBLE else GONE
        chipAdBlocking.visibility = if (chipTypes.contains(ChipType.AD_BLOCKING) && !adBlockingHidden)
            VISIBLE else GONE
        chipIoTProtection.visibility = if (chipTypes.contains(ChipType.IOT_PROTECTION) && !iotProtectionHidden)
            VISIBLE else GONE
        chipContentAccess.visibility = if (chipTypes.contains(ChipType.CONTENT_ACCESS)) VISIBLE else GONE
    }
}
