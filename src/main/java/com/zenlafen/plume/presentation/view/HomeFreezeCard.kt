/*
 * Home-screen card that shows one of three inflated layouts depending on stored display
 * preferences. On construction, init runs setupView, which injects the preferences. If the FTUX is
 * complete, it inflates the active layout and loads data. Otherwise it inflates the intro layout
 * and makes the whole card clickable through its own onClick. The pause and clear buttons swap
 * between the active and paused layouts by removing all children and inflating the other layout,
 * so only one layout is attached at a time and the button listeners are rebound on every swap.
 */
package com.zenlafen.plume.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenlafen.plume.iguana.R
import app.common.core.MainApplication
import app.common.core.prefs.DisplayPreferences
import javax.inject.Inject

/**
 * Card shown on home, representing the status of Freeze. If Freeze has not been set then it displays
 * a button prompting to open Freeze editor for configuring freeze. If freeze has been paused then
 * it provides options to pause it more or re-enable freeze.
 */
class HomeFreezeCard(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
) : ConstraintLayout(context, attrs, defStyle), View.OnClickListener {

    /**
     * The secondary constructors pass null attributes and a default style of 0 to the primary
     * constructor.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Assigned by the inject call at the start of setupView. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var appPrefs : DisplayPreferences

    /**
     * Each lookup runs on first access and the found view is kept, so a later removeAllViews and
     * re-inflate does not refresh these references.
     */
    private val freezeTitle: TextView by lazy {findViewById<TextView>(R.id.homeFreezeTitleText)}
    private val freezeTimeLeft: TextView by lazy {findViewById<TextView>(R.id.homeFreezeTimeLeftText)}
    private val freezeInfo: TextView by lazy {findViewById<TextView>(R.id.homeFreezeInfoText)}
    private val freezePersonList: RecyclerView by lazy {findViewById<RecyclerView>(R.id.homeFreezePersonList)}

    init {
        setupView(attrs)
    }

    private fun setupPauseConfiguration(isPaused: Boolean){
        if(isPaused) {
            showPausedView()
        }else{
            showActiveView()
        }
    }

    private fun showActiveView(){
        // Clearing first keeps a single layout as the only child. Inflating with this as root
        // attaches the new layout directly to the card.
        removeAllViews()
        View.inflate(context, R.layout.home_freeze_card, this)
        findViewById<ImageView>(R.id.homeFreezeEditButton).setOnClickListener {openEditor()}
        findViewById<ImageView>(R.id.homeFreezePauseButton).setOnClickListener {setupPauseConfiguration(true)}
    }

    private fun showPausedView(){
        removeAllViews()
        View.inflate(context, R.layout.home_freeze_card_paused, this)
        findViewById<ImageView>(R.id.homeFreezeAddButton).setOnClickListener(AddButtonListener)
        findViewById<ImageView>(R.id.homeFreezeDeductButton).setOnClickListener(DeductButtonListener)
        findViewById<ImageView>(R.id.homeFreezeClearButton).setOnClickListener {setupPauseConfiguration(false); clearFreeze()}
    }

    private fun openEditor(){

    }

    private fun clearFreeze(){

    }

    object AddButtonListener : View.OnClickListener {
        override fun onClick(view: View?) {

        }
    }

    object DeductButtonListener : View.OnClickListener {
        override fun onClick(view: View?) {

        }
    }


    private fun loadFreezeData(){

    }

    private fun setupView(attrs: AttributeSet?){
        MainApplication.getInstance().appComponent.inject(this)

        if(appPrefs.isFtuxComplete()){
            showActiveView()
            loadFreezeData()
        }else{
            // Users who have not finished the Freeze FTUX see the intro card instead
            View.inflate(context, R.layout.home_freeze_card_ftux, this)
            // The card itself, not a child button, receives the tap, which is routed to onClick
            // below.
            setOnClickListener(this)
        }
    }

    override fun onClick(view: View?) {
        openEditor()
    }
}
