/*
 * Shows a progress bar that creeps toward full while onboarding runs, jumps to full on completion
 * and hides otherwise. Assigning onboardingState drives it: Start resets progress and subscribes a
 * 50 ms RxJava ticker, Complete cancels the ticker and animates to the maximum, and any other
 * state hides the view and cancels. The ticker lives in one CompositeDisposable that is cleared on
 * detach and resubscribed on attach while still in Start.
 */
package com.zenlafen.plume.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.galdenix.common.ui.core.widgets.AnimatedProgressBar
import com.zenlafen.plume.iguana.R
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import reactive.subscribeBy

class ExitOnboardingSpinner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int  = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @LayoutRes private val layoutResId = R.layout.view_exit_onboarding
    enum class OnboardingState {Cancel, Start,Complete}

    /**
     * Looked up on first access, which is in init after the layout has been inflated into this
     * view.
     */
    private val progressBarLazy = lazy { findViewById<AnimatedProgressBar>(R.id.connectingToPlumeProgressBar) }
    private val progressBarOf: AnimatedProgressBar get() = progressBarLazy.value

    private val maxProgress = 100
    private val updateIntervalMillis = 50L
    /**
     * Each tick closes 1/30 of the remaining gap: from 0, tick one gives about 3.33 (shown as 3)
     * and tick two gives about 6.56 (shown as 6).
     */
    private val animationSteps = 30f

    init{
        View.inflate(context, layoutResId, this)
        progressBarOf.max = maxProgress
    }
    private var progress = 0f
    var onboardingState = OnboardingState.Cancel
    set(value) {
        // Reassigning the current state is ignored, so a repeated Start does not reset a running
        // bar.
        if(field == value)
            return
        field = value
        when(value) {
            OnboardingState.Start -> {
                startProgress()
            }
            OnboardingState.Complete -> {
                showComplete()
            }
            else -> {
                hideSpinner()
            }
        }
    }

    fun showComplete() {
        disposables.clear()

        progress = maxProgress.toFloat()
        progressBarOf.setProgressAnimated(progress.toInt())
    }

    private val disposables = CompositeDisposable()

    fun startProgress(){
        visibility  = View.VISIBLE
        progress = 0f
        subscribeProgress()
    }

    private fun subscribeProgress() {
        // onBackpressureDrop discards ticks that arrive while the main thread is still busy with
        // earlier ones.
        disposables.add(Flowable.interval(updateIntervalMillis, TimeUnit.MILLISECONDS)
            .onBackpressureDrop().observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
                // eases toward the maximum without ever reaching it
                progress +=  (maxProgress - progress) / animationSteps
                progressBarOf.setProgressAnimated(progress.toInt())
            }) )
    }

    fun hideSpinner(){
        visibility = View.GONE
        disposables.clear()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The size check prevents a second ticker, and progress is not reset, so the bar resumes
        // from where it stopped.
        if (onboardingState == OnboardingState.Start && disposables.size() == 0) subscribeProgress()
    }

    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }

}
