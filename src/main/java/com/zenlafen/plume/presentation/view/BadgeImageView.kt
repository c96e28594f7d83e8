/*
 * Builds a badge tile by inflating its own layout into this ConstraintLayout: a header, a main
 * icon, a numeric counter, a second badge image that can take the counter's place, and a small
 * icon with its background. XML attributes set the header, icon and counter once, at construction.
 * After that, owners change the tile through the public methods and the count property, which
 * fades the counter in or out. badgeType is only stored here for the owner and is not read inside
 * this class.
 */
package com.zenlafen.plume.presentation.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import animations.fade
import animations.fadeIn
import animations.fadeOut
import badges.BadgeType
import badges.EmptyBadge
import com.zenlafen.plume.iguana.R
import extensions.clearImage
import extensions.hide
import extensions.makeInvisible
import extensions.setVisible
import extensions.show

class BadgeImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each child is looked up lazily on first access, so the lookups run only after init has
     * inflated the layout.
     */
    private val tvCounter: TextView by lazy { findViewById(R.id.badgesTvCounter) }
    private val valvaDorBadgeView: ImageView by lazy { findViewById(R.id.ivValvaDor) }
    private val tvHeader: TextView by lazy { findViewById(R.id.badgesTvHeader) }
    private val ivIcon: ImageView by lazy { findViewById(R.id.badgesIv) }
    private val smallIconImageView: ImageView by lazy { findViewById(R.id.ivsmallicon) }
    private val smallIconImageViewBackground: ImageView by lazy { findViewById(R.id.ivsmallBackground) }
    /**
     * Starts as EmptyBadge until an owner assigns the real badge.
     */
    var badgeType: BadgeType = EmptyBadge
    init {
        initFromAttributes(attrs)
    }
    private fun initFromAttributes(attrs: AttributeSet?) {
        inflate(context, R.layout.view_badgeimageview, this)
        context.obtainStyledAttributes(attrs, R.styleable.BadgeImageView).apply {
            val header = getText(R.styleable.BadgeImageView_bivHeaderName)
            // Missing attributes fall back to a counter of 0 and, for bivHasCounter, to a visible
            // counter.
            val counter = getInt(R.styleable.BadgeImageView_bivCounter, 0)
            val icon = getDrawable(R.styleable.BadgeImageView_bivIcon)
            val showCounter =
                getBoolean(R.styleable.BadgeImageView_bivHasCounter, true)
            // All values are copied into locals before recycle, because a TypedArray must not be
            // read after it is recycled.
            recycle()

            tvCounter.text = counter.toString()
            tvHeader.text = header
            ivIcon.setImageDrawable(icon)
            tvCounter.setVisible(showCounter)
        }
    }

    fun setIconSmallIcon(iconSrc: Drawable) {
        smallIconImageView.setImageDrawable(iconSrc)
    }

    fun hideIcon() {
        ivIcon.makeInvisible()
    }

    fun hideSmallIconBackground() {
        smallIconImageViewBackground.clearImage()
    }

    /**
     * Puts the second badge image in the counter's place; showCounter switches back.
     */
    fun showValvaDorBadge() {
        valvaDorBadgeView.show()
        tvCounter.hide()
    }

    fun showCounter() {
        valvaDorBadgeView.hide()
        tvCounter.show()
    }

    /**
     * The getter parses the counter's text back into an Int. Setting zero only fades the counter
     * out and leaves the old number as its text. Any other value fades the counter in and writes
     * the new number, so 3 shows "3".
     */
    var count: Int
        get() = tvCounter.text.toString().toInt()
        set(value) {
            if (value == 0) {
                tvCounter.fadeOut(1000)
            } else {
                tvCounter.fadeIn(1000)
                tvCounter.text = value.toString()
            }
        }

    fun fadeHeader(isEnabled: Boolean): View {
        return tvHeader.fade(isEnabled)
    }

    fun showSmallIcon() {
        smallIconImageView.show()
        smallIconImageViewBackground.show()
    }
}
