package com.galdenix.common.ui.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenlafen.plume.iguana.R

/**
 * The card that shows a pod or gateway being looked for or set up: its picture, which pulses
 * while the work goes on, a title and a description.
 */
class NodeDetectionCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val nodeImage: ImageView
    private val titleView: TextView
    private val descriptionView: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_node_detection_card, this, true)
        nodeImage = findViewById(R.id.nodeImageView)
        titleView = findViewById(R.id.nodeDetectionTitle)
        descriptionView = findViewById(R.id.nodeDetectionDescription)
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun setDescription(description: String?) {
        descriptionView.text = description
    }

    /** Pulses the picture until the card leaves the screen. */
    fun startAnimation() {
        nodeImage.startAnimation(
            ScaleAnimation(1f, PULSE_SCALE, 1f, PULSE_SCALE, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = PULSE_MILLIS
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
            }
        )
    }

    /** The card shown in this card's place (a scan's result), which slides over it. */
    var entangledView: View? = null
        private set

    /** Links this card to the card that takes its place. */
    fun setEntangledView(view: View) {
        entangledView = view
    }

    /** The card looks for the pod: its picture pulses. */
    fun startLoading() = startAnimation()

    /** The search is over: the picture stands still. */
    fun stopLoading() = nodeImage.clearAnimation()

    /** The gateway was found: the picture stands still. */
    fun stopScanning() = stopLoading()

    private companion object {
        const val PULSE_SCALE = 1.1f
        const val PULSE_MILLIS = 800L
    }
}
