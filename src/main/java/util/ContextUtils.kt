package util

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

/** Helpers for an activity's window and action bar. */
object ContextUtils {

    /** Shows the action bar's up arrow, tinted with [colorRes]. */
    @JvmStatic
    fun setHomeAsUpColor(activity: Activity, actionBar: ActionBar?, @ColorRes colorRes: Int) {
        actionBar ?: return
        actionBar.setDisplayHomeAsUpEnabled(true)
        val arrow = AppCompatResources.getDrawable(activity, androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            ?.mutate() ?: return
        arrow.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(activity, colorRes), PorterDuff.Mode.SRC_ATOP)
        actionBar.setHomeAsUpIndicator(arrow)
    }

    // The window and screen size of the pod locating and naming screens.
    /** Lays the screen out under a transparent status bar, as the pod naming screens show. */
    @JvmStatic
    fun setUpWindow(activity: Activity) {
        activity.window.statusBarColor = android.graphics.Color.TRANSPARENT
        @Suppress("DEPRECATION")
        activity.window.decorView.systemUiVisibility =
            android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE or android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /** Gives a naming screen the window of the locating screen that opened it. */
    @JvmStatic
    fun initialize(activity: Activity) = setUpWindow(activity)

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** The action bar's up arrow, tinted with [colorRes] (as [setHomeAsUpColor]). */
    @JvmStatic
    fun setupActionBar(activity: Activity, actionBar: ActionBar?, @ColorRes colorRes: Int) =
        setHomeAsUpColor(activity, actionBar, colorRes)

    /** Gives [toolbar] the navigation icon [iconRes], tinted with [colorRes]. */
    @JvmStatic
    fun setupToolbarNavigationIcon(context: Context?, toolbar: Toolbar, @DrawableRes iconRes: Int, @ColorRes colorRes: Int) {
        context ?: return
        val icon = AppCompatResources.getDrawable(context, iconRes)?.mutate() ?: return
        icon.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_ATOP)
        toolbar.navigationIcon = icon
    }

    /** The activity that a view shows in; null when none. */
    @JvmStatic
    fun getActivity(view: android.view.View): Activity? {
        var context: Context? = view.context
        while (context is android.content.ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    /** Closes the soft keyboard that [view]'s window shows, when there is a view. */
    @JvmStatic
    fun hideKeyboard(@Suppress("UNUSED_PARAMETER") context: Context?, view: android.view.View?) {
        view?.let { keyboard.KeyboardUtils.hideKeyboard(it) }
    }

    /** Gives [toolbar] the icon [iconRes] tinted with [colorRes]; a tap on it goes back. */
    @JvmStatic
    fun setupToolbar(activity: Activity, toolbar: Toolbar, @DrawableRes iconRes: Int, @ColorRes colorRes: Int) {
        setupToolbarNavigationIcon(activity, toolbar, iconRes, colorRes)
        toolbar.setNavigationOnClickListener { activity.onBackPressed() }
    }

    /** The window of the pod locating screen, as its naming screens have ([setUpWindow]). */
    @JvmStatic
    fun configureWindow(activity: Activity) = setUpWindow(activity)
}
