/*
 * Decides which of three image views in logo_view to show and fills it with the right image. The
 * choice is driven by the account session's default-logo flag, partner preferences, and styled XML
 * attributes. Init turns the attributes into two fallback drawables and then calls updateLogo,
 * which can be called again later. When a partner logo file is present, Glide loads it as a
 * PictureDrawable and falls back to logoDrawable on error. Each update ends by switching the
 * action bar logo on or off to match whether a partner logo exists.
 */
package com.zenlafen.plume.presentation.widget

import account.AccountSession
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import base.BaseView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenlafen.plume.iguana.R
import imaging.PictureDrawableRequestListener
import javax.inject.Inject
import partner.PartnerPrefs
import resources.PartnerResourcesManager
import styles.AttributeStyleables
import util.ViewUtils

class LogoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseView(context, attrs) {

    @Inject
    lateinit var partnerResourcesManager: PartnerResourcesManager

    @Inject
    lateinit var appPrefs: AccountSession

    @Inject
    lateinit var partnerPrefs: PartnerPrefs

    private val defaultLogoImageView: ImageView by lazy {
        findViewById<ImageView>(R.id.logo_view_default_image)
    }

    private val logoImageView: ImageView by lazy {
        findViewById<ImageView>(R.id.logo_view_base_image)
    }

    private val partnerLogoImageView: ImageView by lazy {
        findViewById<ImageView>(R.id.logo_view_partner_image)
    }

    /**
     * Read once on first access, during init. Later changes to isHomepass are not picked up by
     * this view.
     */
    private val showHomepassLogo: Boolean by lazy {
        partnerPrefs.isHomepass
    }

    private var logoDrawable: Drawable? = null
    private var secondaryLogoDrawable: Drawable? = null

    /**
     * appPrefs and partnerPrefs are lateinit and are read by this block, so they must already be
     * injected by the time BaseView's construction finishes. Otherwise lateinit access throws.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.logo_view, this, true)

        val ta = context.obtainStyledAttributes(attrs, AttributeStyleables.LogoView)

        try {
            // The order of precedence is: Homepass uses the plume drawable, then attribute index 0
            // if it is set, then toolbar_icon.
            logoDrawable = if (showHomepassLogo)
                ContextCompat.getDrawable(context, R.drawable.plume)
            else if (ta.hasValue(0))
                ta.getDrawable(0)
            else
                ContextCompat.getDrawable(context, R.drawable.toolbar_icon)

            secondaryLogoDrawable =
                if (ta.hasValue(1))
                    ta.getDrawable(1)
                else
                    ContextCompat.getDrawable(context, R.drawable.app_home_title_samsung)
        } finally {
            // Recycling in finally returns the TypedArray even if a getDrawable call throws.
            ta.recycle()
        }

        updateLogo()
    }

    fun updateLogo() {

        // The default-logo flag wins over everything else, and it shows secondaryLogoDrawable, not
        // logoDrawable. If neither condition holds, no image view changes, and only the action bar
        // flag is updated.
        if (appPrefs.usesDefaultLogo()) {
            ViewUtils.show(defaultLogoImageView)
            defaultLogoImageView.setImageDrawable(secondaryLogoDrawable)
        } else if (partnerPrefs.hasPartnerLogo()) {

            // For Homepass, the base view shows the trademarked Homepass image and the partner
            // view beside it shows the partner logo or the fallback.
            if (showHomepassLogo) {
                ViewUtils.show(logoImageView)
                ViewUtils.show(partnerLogoImageView)
                logoImageView.setImageResource(R.drawable.homepass_logo_with_trademark)
            }

            val logoFile = partnerResourcesManager.resourceFile(partnerPrefs.logoFileName())
            // resourceFile may return null or point to a missing file. Either case skips Glide and
            // uses the fallback drawable instead.
            if (logoFile != null && logoFile.exists()) {
                // The file is decoded as a PictureDrawable, and error() shows logoDrawable in the
                // partner view if loading fails.
                Glide.with(context)
                    .`as`(PictureDrawable::class.java)
                    .addListener(PictureDrawableRequestListener())
                    // Returns false in both cases so Glide applies its default handling
                    .addListener(object : RequestListener<PictureDrawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<PictureDrawable>?,
                            isFirstResource: Boolean
                        ): Boolean = false

                        override fun onResourceReady(
                            resource: PictureDrawable?,
                            model: Any?,
                            target: Target<PictureDrawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean = false
                    })
                    .load(logoFile)
                    .error(logoDrawable)
                    .into(partnerLogoImageView)
            } else if (showHomepassLogo) {
                // The partner view was already made visible in the Homepass block above, so only
                // its image needs setting.
                partnerLogoImageView.setImageDrawable(logoDrawable)
            } else {
                ViewUtils.show(defaultLogoImageView)
                defaultLogoImageView.setImageDrawable(logoDrawable)
            }
        }

        // as? gives null when the context is not an AppCompatActivity, and then the action bar
        // step is skipped.
        val activity = context as? AppCompatActivity
        activity?.supportActionBar?.setDisplayUseLogoEnabled(partnerPrefs.hasPartnerLogo())
    }
}
