/*
 * A ConstraintLayout card that inflates three wave images, pulses them with springs while it is
 * attached to a window, and coordinates its show and hide animations with an optional entangled
 * view. hide() and show() go through awaitProgressThen, which delays the animation until the
 * entangled view or this card emits on its progress stream. animateHide and animateShow set
 * animationInProgress and pass animationProgressSubject to AnimationUtils. The subscription made
 * in onAttachedToWindow clears the flag on the next emission. Springs are rebuilt on each attach
 * and destroyed on detach.
 */
package com.zenlafen.plume.presentation.onboarding.beldaVex

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.util.AnimationUtils
import com.zenlafen.plume.util.EntangledView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class DetectPodsCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle), EntangledView {

    /**
     * Lookup cache for findCachedViewById; a null result is stored but looked up again on the next
     * call, because only non-null entries are reused.
     */
    private val viewCache = HashMap<Int, View?>()
    /**
     * True from the start of animateHide or animateShow until animationProgressSubject emits while
     * the card is attached; isAnimating reports it and awaitProgressThen queues behind it.
     */
    var animationInProgress = false
    /**
     * Holds the subscription made on attach; clear() on detach leaves it usable for the next
     * attach.
     */
    private var disposables = CompositeDisposable()

    private val waveTop: ImageView
    private val waveBottom: ImageView
    private val waveMid: ImageView

    /**
     * Optional partner view: its visibility chooses the animation offset, and its running
     * animation delays this card's own.
     */
    var entangledView: EntangledView? = null
    private val springSystem = SpringSystem.create()

    private lateinit var waveTopSpring: Spring
    private lateinit var waveBottomSpring: Spring
    private lateinit var waveMidSpring: Spring

    /**
     * Passed to AnimationUtils; each emission marks the end of an animation, both for this card
     * and for any view listening through getAnimationProgressObservable.
     */
    private val animationProgressSubject: PublishSubject<Any> = PublishSubject.create()

    init {
        val inflatedView = LayoutInflater.from(context).inflate(R.layout.view_detect_pods, this, true)
        waveTop = inflatedView.findViewById(R.id.waveTop)
        waveBottom = inflatedView.findViewById(R.id.waveBottom)
        waveMid = inflatedView.findViewById(R.id.waveMid)
    }

    fun animateHide() {
        animationInProgress = true

        // True only when an entangled view exists and its view is VISIBLE; then the card animates
        // by the offset from that view, otherwise by 0.
        val entangledViewHidden = entangledView?.let { it.getView()?.visibility == View.VISIBLE } ?: false
        if (entangledViewHidden)
            AnimationUtils.animateHide(this, AnimationUtils.offsetFrom(entangledView?.getView()), animationProgressSubject)
        else
            AnimationUtils.animateHide(this, 0f, animationProgressSubject)
    }

    fun animateShow() {
        animationInProgress = true

        val entangledViewHidden = entangledView?.let { it.getView()?.visibility == View.VISIBLE } ?: false
        if (entangledViewHidden)
            AnimationUtils.animateShow(this, AnimationUtils.offsetFrom(entangledView?.getView()), animationProgressSubject)
        else
            AnimationUtils.animateShow(this, 0f, animationProgressSubject)
    }

    /**
     * Builds three springs with zero friction, so they are undamped, and sets their targets; each
     * listener maps its spring's current value onto one wave's scale.
     */
    fun startSprings() {
        waveBottomSpring = springSystem.createSpring().apply {
            springConfig = SpringConfig(6.0, 0.0)
            addListener(object: SimpleSpringListener() {
                override fun onSpringUpdate(spring: Spring) {
                    // The bottom wave scales inversely: as the spring moves toward its end value
                    // of 0.6, the scale moves toward 1 − 0.6 = 0.4.
                    waveBottom.scaleX = (1.0 - spring.currentValue).toFloat()
                    waveBottom.scaleY = (1.0 - spring.currentValue).toFloat()
                }
            })
        }

        waveMidSpring = springSystem.createSpring().apply {
            // Tension 9, against 6 for the other two, makes the middle wave oscillate faster.
            springConfig = SpringConfig(9.0, 0.0)
            addListener(object: SimpleSpringListener() {
                override fun onSpringUpdate(spring: Spring) {
                    waveMid.scaleX = spring.currentValue.toFloat()
                    waveMid.scaleY = spring.currentValue.toFloat()
                }
            })
        }

        waveTopSpring = springSystem.createSpring().apply {
            springConfig = SpringConfig(6.0, 0.0)
            addListener(object: SimpleSpringListener() {
                override fun onSpringUpdate(spring: Spring) {
                    waveTop.scaleX = spring.currentValue.toFloat()
                    waveTop.scaleY = spring.currentValue.toFloat()
                }
            })
        }
        // End values are set only after every listener is attached, so no spring moves before its
        // wave is wired to it.
        waveBottomSpring.endValue = 0.6
        waveMidSpring.endValue = 0.6
        waveTopSpring.endValue = 0.7
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Marks the animation finished on the main thread whenever AnimationUtils emits; without
        // this subscription, animationInProgress would stay true after the first animation.
        disposables.add(animationProgressSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { animationInProgress = false })

        startSprings()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
        // startSprings assigns all three springs together, with the top one last, so checking the
        // top spring covers the other two.
        if (::waveTopSpring.isInitialized) {
            waveBottomSpring.destroy()
            waveMidSpring.destroy()
            waveTopSpring.destroy()
        }
    }

    fun findCachedViewById(viewId: Int) : View? {
        var foundView = viewCache[viewId]
        if (foundView == null) {
            foundView = findViewById(viewId)
            viewCache[viewId] = foundView
        }
        return foundView
    }

    override fun hide() {
        awaitProgressThen {
            animateHide()
        }
    }

    override fun show() {
        awaitProgressThen {
            animateShow()
        }
    }

    override fun isAnimating() = animationInProgress


    /**
     * Runs callback once, on the main thread, after the first emission of progress; take(1)
     * completes the chain, and doFinally disposes the private CompositeDisposable so nothing stays
     * subscribed.
     */
    fun awaitProgress(progress: Observable<Any>, callback: () -> Unit) {
        val subscriptions = CompositeDisposable()
        subscriptions.add(
            progress.observeOn(AndroidSchedulers.mainThread())
                .take(1)
                .doFinally(subscriptions::dispose)
                .subscribe { callback() })
    }

    /**
     * An animating entangled view takes priority, and the callback waits for its progress even if
     * this card is also animating; otherwise the callback waits for this card's own animation, or
     * runs at once when neither view is busy.
     */
    fun awaitProgressThen(callback: () -> Unit) {
        entangledView?.let { entangledView ->
            if (entangledView.isAnimating()) {
                awaitProgress(entangledView.getAnimationProgressObservable(), callback)
                return
            }
        }
        if (animationInProgress) {
            awaitProgress(animationProgressSubject, callback)
        } else {
            callback()
        }
    }

    override fun getView(): View = this

    /**
     * hide() exposes the subject only as an Observable, so listeners cannot emit into it.
     */
    override fun getAnimationProgressObservable(): Observable<Any> = animationProgressSubject.hide()
}
