package listeners

import androidx.viewpager.widget.ViewPager

/** A page-change listener that reports only the page chosen. */
abstract class OnPageListener : ViewPager.OnPageChangeListener {
    abstract fun onPageChanged(position: Int)

    override fun onPageSelected(position: Int) = onPageChanged(position)
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
    override fun onPageScrollStateChanged(state: Int) = Unit
}
