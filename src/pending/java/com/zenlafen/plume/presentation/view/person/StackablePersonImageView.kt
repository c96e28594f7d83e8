package com.zenlafen.plume.presentation.view.person

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galdenix.common.ui.personimageview.PersonImageView
import com.zenlafen.plume.iguana.R
import extensions.hide
import extensions.inflate
import extensions.visible

/**
 * Encapsulates the logic required to show one or two images at a time
 */
class StackablePersonImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These lazy lookups first resolve after init has inflated the layout, so the ids exist by
     * then.
     */
    private val frontImage by lazy {
        findViewById<PersonImageView>(R.id.ivImage)
    }

    private val backImage by lazy {
        findViewById<PersonImageView>(R.id.ivImageBack)
    }

    init {
        inflateLayout()
    }

    fun inflateLayout() {
        inflate(R.layout.view_stackablepersonimage, true)
    }

    /**
     * Load images in order in which they should be displayed, where the first image in the list
     * is shown on the front of the stack
     */
    fun setImageUrls(urls: List<String>) {
        // One URL hides the back image. Two or more stack the first two and ignore the rest. An
        // empty list only hides the back image and leaves the front image as it was.
        if (urls.size == 1) {
            showSingleImage(urls)
        } else if (urls.size > 1) {
            showStackedImages(urls)
        } else {
            hideBackImage()
        }
    }

    fun hideBackImage() {
        backImage.hide()
    }

    /**
     * urls must hold at least one entry, or urls[0] throws.
     */
    fun showSingleImage(urls: List<String>) {
        backImage.hide()
        frontImage.loadImage(urls[0])
    }

    /**
     * urls must hold at least two entries, or urls[1] throws.
     */
    fun showStackedImages(urls: List<String>) {
        backImage.visible()
        frontImage.loadImage(urls[0])
        backImage.loadImage(urls[1])
    }
}
