package com.galdenix.common.ui.core.widgets.imageselectorview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zenlafen.plume.iguana.R
import image.ImageResource
import profile.image.ProfileImage

/**
 * A row of pictures to choose one from: first the user's own picture (a tap asks for one, through
 * the capture listener), then the app's avatars. The chosen one is marked selected and handed to
 * the selection listener.
 */
class ImageSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val avatars = listOf(ProfileImage.NeutralProfileImage, ProfileImage.ManProfileImage, ProfileImage.WomanProfileImage)
        .map { ImageResource.Avatar(it.drawableRes) }

    private val captureSlot = slot().apply {
        setImageResource(R.drawable.profile_image_placeholder)
        setOnClickListener { captureClickListener?.invoke() }
    }
    private val avatarSlots = avatars.map { avatar -> slot().apply { setImageResource(avatar.drawableRes) } }

    private var captureClickListener: (() -> Unit)? = null
    private var selectionChangeListener: ((ImageResource) -> Unit)? = null

    /** The picture chosen last, or null before any choice. */
    var selectedImage: ImageResource? = null
        private set

    init {
        orientation = HORIZONTAL
        addView(captureSlot)
        avatarSlots.forEachIndexed { index, slot ->
            addView(slot)
            slot.setOnClickListener { select(avatars[index], slot) }
        }
    }

    /** [listener] runs on a tap on the user's picture, to get a new one. */
    fun setImageCaptureClickListener(listener: () -> Unit) {
        captureClickListener = listener
    }

    /** [listener] gets each picture that becomes the chosen one. */
    fun setImageSelectionChangeListener(listener: (ImageResource) -> Unit) {
        selectionChangeListener = listener
    }

    /** Shows the user's own picture [image] in the first place and chooses it. */
    fun setCustomImage(image: ImageResource.Custom) {
        captureSlot.setImageURI(image.uri)
        select(image, captureSlot)
    }

    private fun select(image: ImageResource, slot: ImageView) {
        for (i in 0 until childCount) getChildAt(i).isSelected = getChildAt(i) === slot
        if (image == selectedImage) return
        selectedImage = image
        selectionChangeListener?.invoke(image)
    }

    private fun slot(): ImageView {
        val size = resources.getDimensionPixelSize(R.dimen.image_selector_item_size)
        return ImageView(context).apply {
            layoutParams = LayoutParams(size, size).apply { marginEnd = size / 4 }
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }
}
