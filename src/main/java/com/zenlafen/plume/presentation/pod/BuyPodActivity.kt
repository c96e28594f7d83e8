/*
 * Shows a screen that promotes buying pods. It makes the toolbar transparent, picks a graphic
 * through resourceProvider and tracks the screen view. A tap on the buy button logs an event and
 * then opens partnerPrefs.wholeHomeUrl. URLs go through openUrlWithPartnerCheck: when the partner
 * check is enabled, webLauncher is tried first and WebActivity is used if it fails; otherwise
 * WebActivity opens the URL directly.
 */
package com.zenlafen.plume.presentation.pod

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import analytics.AnalyticsManager
import com.google.android.material.button.MaterialButton
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.common.WebActivity
import fd0.PartnerPrefs
import javax.inject.Inject
import resources.ResourceProvider
import mk.resolveColor
import mj0.BaseActivity
import yl.WebLauncher

class BuyPodActivity : BaseActivity() {

    /**
     * These are lateinit, so reading any of them before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var resourceProvider: ResourceProvider
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var partnerPrefs: PartnerPrefs
    @Inject lateinit var webLauncher: WebLauncher

    override fun getLayoutId() = R.layout.activity_buy_pod

    private fun setupActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun openWebPage(webUrl: String){
        // The in-app page is always titled with the app name, whatever URL is opened.
        WebActivity.start(this, resources.getString(R.string.app_name), webUrl)
    }

    private fun openUrlWithPartnerCheck(url: String) {
        // With the check enabled, WebActivity is reached only through webLauncher's onFailure
        // callback.
        if (partnerPrefs.isPartnerCheckEnabled) {
            webLauncher.launch(url = url,
                onFailure = { openWebPage(url) })
        } else {
            openWebPage(url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before the following steps, which call findViewById.
        setContentView(getLayoutId())
        setupActionBar()
        configureToolbar()
        configureWindow()
        bindBuyPodButton()
        bindGraphics()
        // Runs on every onCreate, so the screen is tracked again whenever the activity is
        // recreated.
        analyticsManager.trackScreen(ANALYTICS_CATEGORY_ONBOARDING, SCREEN_NAME)
    }

    private fun bindBuyPodButton() {
        findViewById<MaterialButton>(R.id.Button_buyPod)
            .setOnClickListener { onAddWifiPodsClick(it) }
    }

    private fun configureWindow() {
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The flag exists from API 21 (LOLLIPOP) on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
    }

    private fun bindGraphics() {
        val pods = findViewById<ImageView>(R.id.imageView_buyPodGraphics)
        // resourceProvider.select chooses between the house and business drawables; the choice is
        // made inside ResourceProvider.
        pods.setImageResource(resourceProvider.select(R.drawable.gfx_bell_buy_pods_house, R.drawable.gfx_bell_buy_pods_business))
    }

    private fun onAddWifiPodsClick(view: View) {
        // The tap is logged before the URL is opened, so it is recorded even if opening the page
        // fails.
        analyticsManager.trackEvent(ANALYTICS_CATEGORY_ONBOARDING, SCREEN_NAME, mapOf(ANALYTICS_ACTION to true))
        openUrlWithPartnerCheck(partnerPrefs.wholeHomeUrl)
    }

    private fun configureToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setBackgroundColor(resolveColor(R.color.transparent))
    }

    companion object {
        private const val SCREEN_NAME = "Onboarding - Whole Home Info"
        private const val ANALYTICS_CATEGORY_ONBOARDING = "OnBoarding"
        private const val ANALYTICS_ACTION = "Tap on Add Wi-Fi Pods"

        fun start(context: Context) {
            // The intent carries no extras; everything the screen shows comes from injected
            // dependencies.
            val startTvActivityIntent = Intent(context, BuyPodActivity::class.java)
            context.startActivity(startTvActivityIntent)
        }
    }
}
