/*
 * Custom view that inflates a layout holding a background image and a profile image, and shows a
 * person's picture in it. setPersonImage treats two fixed keys as built-in placeholders: it sets
 * the matching drawable as the background and hides the profile image. Any other string is treated
 * as a URL: the profile image is shown over an empty-person background and loaded through the
 * loadImage extension with the given FileStackHelper.
 */
package com.zenlafen.plume.presentation.view.person

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlafen.plume.iguana.R
import app.common.core.data.remote.api.filestack.FileStackHelper
import app.common.core.ui.extensions.hide
import app.common.core.ui.extensions.inflateLayout
import app.common.core.ui.extensions.loadImage
import app.common.core.ui.extensions.show

class PersonImageView(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
) : ConstraintLayout(context, attrs, defStyle)
{
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Looked up once on first use, after init has inflated the layout, so both ids must exist in
     * view_personimageview.
     */
    private val profileImage: ImageView by lazy {findViewById<ImageView>(R.id.profileImage)}
    private val backgroundImage: ImageView by lazy {findViewById<ImageView>(R.id.backgroundImage)}

    init {
        inflateView(attrs)
    }

    fun inflateView(attrs: AttributeSet?)
    {
        inflateLayout(R.layout.view_personimageview, true)
    }

    fun setPersonImage(fileStackHelper: FileStackHelper, url: String) {
        when(url){
            "PROFILE_MAN" -> {backgroundImage.setImageResource(R.drawable.profile_man); profileImage.hide()}
            "PROFILE_WOMAN" -> {backgroundImage.setImageResource(R.drawable.profile_woman); profileImage.hide()}
            else -> {profileImage.show(); backgroundImage.setImageResource(R.drawable.gfx_person_empty); profileImage.loadImage(fileStackHelper, url)}
        }
    }
}
