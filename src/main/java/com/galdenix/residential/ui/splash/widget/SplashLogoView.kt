/*
 * Shows the splash logo by playing a video into a TextureView that becomes this view's only child.
 * The player and its texture view are created together on first use of mediaPlayer, which needs
 * videoPath set first. Once the texture's surface exists the player draws into it, playback starts
 * when prepared, and finishing it calls onLogoSettled. Lifecycle events attach this view, as a
 * LogoRenderer, to logoRendererOwner on create and detach it on destroy.
 */
package com.galdenix.residential.ui.splash.widget

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import h30.LogoBaseView
import h30.LogoRenderer
import oj.ViewLifecycleUtils

class SplashLogoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LogoBaseView(context, attrs, defStyle), LogoRenderer, LifecycleObserver {

    /** No owner drives the logo until one is set: the no-op one, so that ON_CREATE finds one. */
    var logoRendererOwner: LogoRendererOwner = LogoRendererOwner.NoOpLogoRendererOwner
    var onLogoSettled: () -> Unit = {}

    /**
     * Read only by the lazy player below; accessing mediaPlayer before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var videoPath: String

    /**
     * The lazy block runs once, so the player and texture view are built a single time per view.
     */
    private val mediaPlayer by lazy {
        createMediaPlayer(videoPath).apply {
            createTextureView(this).setOnlyChildView()
        }
    }

    init {
        // Lifecycle events drive onCreate and onDestroy below, so a logoRendererOwner other than
        // the no-op one must be assigned before ON_CREATE.
        ViewLifecycleUtils.bindToViewLifecycle(this, this)
    }

    /**
     * removeAllViews and addView act on this logo view, while this is the receiver view being
     * added.
     */
    private fun View.setOnlyChildView() {
        removeAllViews()
        addView(this)
    }

    private fun View.setToFillView() {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun createMediaPlayer(videoPath: String) =
        MediaPlayer.create(context, Uri.parse(videoPath)).apply {
            setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            setOnPreparedListener { it.start() }
            // onLogoSettled is read when playback completes, so a callback assigned after creation
            // still runs.
            setOnCompletionListener { onLogoSettled() }
        }

    private fun createTextureView(mediaPlayer: MediaPlayer) =
        TextureView(context).apply {
            setToFillView()
            surfaceTextureListener = object : TextureView.SurfaceTextureListener {

                override fun onSurfaceTextureAvailable(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    Surface(surface).apply {
                        mediaPlayer.setSurface(this)
                    }
                }

                override fun onSurfaceTextureSizeChanged(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                }

                // Returning false tells TextureView not to release the SurfaceTexture itself.
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = false

                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
            }
        }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        logoRendererOwner.attach(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        logoRendererOwner.detach(this)
    }

    sealed class LogoRendererOwner {
        abstract fun attach(logoRenderer: LogoRenderer)
        /**
         * Empty by default, so owners override detach only when they need it.
         */
        open fun detach(logoRenderer: LogoRenderer) {}

        object NoOpLogoRendererOwner : LogoRendererOwner() {
            override fun attach(logoRenderer: LogoRenderer) {
            }
        }
    }
}
