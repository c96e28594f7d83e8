package onboarding

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import analytics.AnalyticsManager

/**
 * As the intro's first page scrolls away, the header moves from [initialMarginTop] to
 * [finalMarginTop] and the blur layer comes in; each page shown is reported. Without
 * [showViewpagerSplashHeaders] the header stays hidden.
 */
class SplashPageChangeListener(
    private val headerView: View,
    private val initialMarginTop: Int,
    private val finalMarginTop: Int,
    private val blurLayer: View,
    @Suppress("unused") private val context: Context,
    private val analyticsManager: AnalyticsManager,
    private val showViewpagerSplashHeaders: Boolean,
) : ViewPager.OnPageChangeListener {

    init {
        headerView.visibility = if (showViewpagerSplashHeaders) View.VISIBLE else View.GONE
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val progress = if (position == 0) positionOffset else 1f
        (headerView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.topMargin = (initialMarginTop + (finalMarginTop - initialMarginTop) * progress).toInt()
            headerView.layoutParams = params
        }
        blurLayer.alpha = progress
    }

    override fun onPageSelected(position: Int) {
        analyticsManager.track("Splash - Page View", "page" to position)
    }

    override fun onPageScrollStateChanged(state: Int) = Unit
}
