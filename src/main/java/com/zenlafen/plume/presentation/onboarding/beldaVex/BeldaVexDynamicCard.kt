/*
 * Implements a card view with a title, a description, an image, optional progress and up to four
 * action buttons. These are filled from layout attributes at inflation or later by configure, and
 * any part with no value is hidden. Showing and hiding go through EntangledViewAnimator, which
 * receives the card's progress subject. The card marks itself busy when it starts an animation and
 * clears the flag on the next emission it sees while attached. The WhenReady methods queue an
 * animation behind whichever one is running, first the entangled view's and then the card's own,
 * through a one-shot subscription.
 */
package com.zenlafen.plume.presentation.onboarding.beldaVex

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.mesh.app.MainApplication
import com.mesh.app.ViewIds
import com.mesh.app.ViewStyleables
import com.mesh.app.prefs.PartnerPrefs
import com.mesh.app.view.EntangledView
import com.mesh.app.view.EntangledViewAnimator
import com.zenlafen.plume.iguana.R
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * Implementing EntangledView lets another card wait on this one through isAnimationInProgress and
 * animationProgressObservable.
 */
class BeldaVexDynamicCard @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : ConstraintLayout(context, attributeSet, defStyleAttr), EntangledView {
    /**
     * Being lateinit, it throws UninitializedPropertyAccessException if read in edit mode, where
     * init skips injection.
     */
    @Inject
    lateinit var partnerPrefs: PartnerPrefs

    /**
     * Set true by animateShow and animateHide; within this class it is reset only by the
     * subscription made in onAttachedToWindow.
     */
    var animationInProgress = false
    /**
     * Optional partner view: its visibility picks which animator overload runs, and its busy state
     * delays WhenReady actions.
     */
    var entangledView: EntangledView? = null
    private val disposables = CompositeDisposable()

    /**
     * Given to EntangledViewAnimator on every show and hide. Its emissions both clear the busy
     * flag and release queued WhenReady actions, and hide() keeps outside callers from emitting
     * into it.
     */
    private val animationProgressSubject: PublishSubject<Any> = PublishSubject.create<Any>()

    override val animationProgressObservable: Observable<Any>
        get() = animationProgressSubject.hide()

    override fun isAnimationInProgress(): Boolean = animationInProgress

    override val view: View
        get() = this

    init {
        if (!isInEditMode) {
            MainApplication.instance.component().inject(this)
        }

        // Inflated before attributes are read because every setter looks up its child view by id.
        LayoutInflater.from(context)
                .inflate(R.layout.view_connect_pieces_dynamic_card, this, true)

        val attributes = context.obtainStyledAttributes(attributeSet,
                ViewStyleables.BeldaVexDynamicCard)

        try {
            // Each attribute index feeds one part. A missing attribute passes null, which hides
            // that part instead of leaving the layout's own content.
            if (attributes.hasValue(2)) {
                setTitle(attributes.getString(2))
            }
            else {
                setTitle(null)
            }

            if (attributes.hasValue(4)) {
                setDesc(attributes.getString(4))
            }
            else {
                setDesc(null)
            }

            // The default drawable is used only when the attribute exists but does not hold a
            // resource reference.
            if (attributes.hasValue(3)) {
                setImageRes(attributes.getResourceId(
                        3,
                        R.drawable.gfx_no_internet_connection))
            }
            else {
                setImageRes(null)
            }

            if (attributes.hasValue(0)) {
                setPrimaryAction(attributes.getString(
                        0))
            }
            else {
                setPrimaryAction(null)
            }

            if (attributes.hasValue(1)) {
                setSecondaryAction(attributes.getString(
                        1))
            }
            else {
                setSecondaryAction(null)
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if a setter throws.
            attributes.recycle()
        }
    }

    /**
     * Each subscription installs click listeners on the primary and secondary buttons, replacing
     * any set by configure, and disposing clears them again. Every tap is emitted on the main
     * thread as a fresh Any.
     */
    fun getActionObservable(): Observable<Any> {
        return Observable.merge(
            clicks(findViewById<MaterialButton>(ViewIds.popupDynamicCardPrimaryButton)),
            clicks(findViewById<MaterialButton>(ViewIds.popupDynamicCardSecondaryButton)))
            .observeOn(AndroidSchedulers.mainThread()).map { Any() }
    }

    /**
     * The busy flag is raised before the animation starts, so a WhenReady call made during it
     * waits on the subject.
     */
    fun animateShow() {
        animationInProgress = true

        entangledView?.let {
            // Only a visible entangled view is passed to the animator; a hidden or missing one
            // falls through to the zero-offset call.
            it.view?.let { view ->
                if (view.visibility == View.VISIBLE) {
                    EntangledViewAnimator.show(this, it.view, animationProgressSubject)
                    return
                }
            }
        }

        // Without a visible entangled view the card animates with no offset.
        EntangledViewAnimator.show(this, 0f, animationProgressSubject)
    }

    /**
     * Mirrors animateShow with the hide animation and the same fallback rules.
     */
    fun animateHide() {
        animationInProgress = true

        entangledView?.let {
            it.view?.let { view ->
                if (view.visibility == View.VISIBLE) {
                    EntangledViewAnimator.hide(this, it.view, animationProgressSubject)
                    return
                }
            }
        }

        // Without a visible entangled view the card animates with no offset.
        EntangledViewAnimator.hide(this, 0f, animationProgressSubject)
    }

    /**
     * Runs animateShow right away, or after the running animation of the entangled view or of this
     * card emits.
     */
    fun showWhenReady() {
        runWhenAnimationDone {
            animateShow()
        }
    }

    fun hideWhenReady() {
        runWhenAnimationDone {
            animateHide()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This subscription lives only while attached, so an emission that arrives while detached
        // leaves animationInProgress true.
        disposables.add(
            animationProgressSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { animationInProgress = false })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear rather than dispose keeps the container usable for the next attach.
        disposables.clear()
    }

    fun setTitle(title: String?) {
        applyText(title, findViewById<AppCompatTextView>(ViewIds.popupDynamicCardTitleText))
    }

    fun setDesc(desc: String?) {
        applyText(desc, findViewById<AppCompatTextView>(ViewIds.popupDynamicCardDescText))
    }

    fun setClearAction(clearButtonText: String?) {
        applyButtonText(clearButtonText, findViewById<MaterialButton>(ViewIds.popupDynamicCardClearButton))
    }

    fun setPrimaryAction(primaryButtonText: String?) {
        applyButtonText(primaryButtonText, findViewById<MaterialButton>(ViewIds.popupDynamicCardPrimaryButton))
    }

    fun setSecondaryAction(secondaryButtonText: String?) {
        applyButtonText(secondaryButtonText, findViewById<MaterialButton>(ViewIds.popupDynamicCardSecondaryButton))
    }

    fun setOutlineAction(outlineButtonText: String?) {
        applyButtonText(outlineButtonText, findViewById<MaterialButton>(ViewIds.popupDynamicCardOutlineButton))
    }

    fun setProgressText(progressText: String?) {
        applyText(progressText, findViewById<AppCompatTextView>(ViewIds.progressTextView))
    }

    fun setImageRes(iconResId: Int?) {
        val imageView = findViewById<AppCompatImageView>(ViewIds.popupDynamicCardImageView)

        if(iconResId != null) {
            imageView.setImageResource(iconResId)
            imageView.visibility = View.VISIBLE
        }
        else {
            imageView.visibility = View.GONE
        }
    }

    /**
     * Null or zero-length text hides the view, and the previous text stays in it while hidden.
     */
    fun applyText(text: String?, textView: AppCompatTextView) {
        if(!TextUtils.isEmpty(text)) {
            textView.setText(text)
            textView.visibility = View.VISIBLE
        }
        else {
            textView.visibility = View.GONE
        }
    }

    /**
     * Same visibility rule as applyText, applied to a button.
     */
    fun applyButtonText(text: String?, button: MaterialButton) {
        if(!TextUtils.isEmpty(text)) {
            button.setText(text)
            button.visibility = View.VISIBLE
        }
        else {
            button.visibility = View.GONE
        }
    }
    /**
     * Every argument defaults to null or false, so any part not passed ends up hidden. For
     * example, showNoInternet passes only a title, a description, a secondary action and an image,
     * which leaves the clear, primary and outline buttons, the progress text and the progress bar
     * GONE.
     */
    fun configure(
        title: String? = null,
        desc: String? = null,
        clearAction: String? = null,
        primaryAction: String? = null,
        secondaryAction: String? = null,
        outlineAction: String? = null,
        imageResourceId: Int? = null,
        clearActionCallback: (() -> Unit)? = null,
        primaryActionCallback: (() -> Unit)? = null,
        secondaryActionCallback: (() -> Unit)? = null,
        outlineActionCallback: (() -> Unit)? = null,
        resetDynamicCardOnButtonPress: Boolean = false,
        showProgress: Boolean = false,
        progressText: String? = null) {
        // Each call adds a one-shot layout listener that removes itself before acting, so the card
        // is shown once, after the new content has been laid out.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                showWhenReady()
            }
        })

        setTitle(title)
        setDesc(desc)
        setClearAction(clearAction)
        setPrimaryAction(primaryAction)
        setSecondaryAction(secondaryAction)
        setOutlineAction(outlineAction)
        setImageRes(imageResourceId)
        setProgressText(progressText)
        findViewById<ProgressBar>(ViewIds.progressBar).visibility = if (showProgress) View.VISIBLE else View.GONE

        // Each button runs its callback first, then, if resetDynamicCardOnButtonPress is set,
        // queues a show of the card behind any running animation.
        findViewById<MaterialButton>(ViewIds.popupDynamicCardClearButton).setOnClickListener {
            clearActionCallback?.invoke()

            if (resetDynamicCardOnButtonPress) {
                showWhenReady()
            }
        }

        findViewById<MaterialButton>(ViewIds.popupDynamicCardPrimaryButton).setOnClickListener {
            primaryActionCallback?.invoke()

            if (resetDynamicCardOnButtonPress) {
                showWhenReady()
            }
        }

        findViewById<MaterialButton>(ViewIds.popupDynamicCardSecondaryButton).setOnClickListener {
            secondaryActionCallback?.invoke()
            if (resetDynamicCardOnButtonPress) {
                showWhenReady()
            }
        }

        findViewById<MaterialButton>(ViewIds.popupDynamicCardOutlineButton).setOnClickListener {
            outlineActionCallback?.invoke()
            if (resetDynamicCardOnButtonPress) {
                showWhenReady()
            }
        }
    }
    /**
     * The entangled view is checked first. If it is busy, the action waits only for its next
     * emission and this card's flag is not checked afterwards. Otherwise the action waits on this
     * card's subject if busy, or runs at once.
     */
    fun runWhenAnimationDone(action: () -> Unit) {
        entangledView?.let {
            if (it.isAnimationInProgress()) {
                runAfterObservable(it.animationProgressObservable, action)
                return
            }
        }

        if (animationInProgress) {
            // PublishSubject does not replay, so the action waits for the next emission after this
            // call.
            runAfterObservable(animationProgressSubject, action)
            return
        }

        action()
    }

    /**
     * Each call gets its own container. take(1) ends the subscription after one emission, and
     * doFinally then disposes it. The container is not added to disposables, so detaching does not
     * cancel a pending action.
     */
    fun runAfterObservable(observable : Observable<Any>, action : () -> Unit) {
        val auxDisposables = CompositeDisposable()

        auxDisposables.add(
            observable
                .observeOn(AndroidSchedulers.mainThread())
                .take(1L)
                // the one-shot subscription disposes itself through this action
                .doFinally(auxDisposables::dispose)
                .subscribe { action() })
    }

    /**
     * Does nothing when context is null. The secondary button shows the contact-support text only
     * when partnerPrefs enables it. Otherwise the button is hidden and secondaryAction, though
     * registered, cannot be tapped.
     */
    fun showNoInternet(context: Context?, secondaryAction : () -> Unit) {
        context?.let {
            val title = context.getString(R.string.device_is_offline)
            val desc = context
                .getString(R.string.onboarding_no_internet_connection)
            val contactSupportAction = if (partnerPrefs.isContactSupportEnabled()) {
                context.getString(R.string.contact_support_button)
            }
            else {
                null
            }
            val dynamicCardIcon = R.drawable.gfx_no_internet_connection

            configure(
                title = title,
                desc = desc,
                secondaryAction = contactSupportAction,
                imageResourceId = dynamicCardIcon,
                secondaryActionCallback = secondaryAction)
        }
    }
}

/** The taps on [view], while subscribed. */
private fun clicks(view: View): Observable<Any> = Observable.create { emitter ->
    view.setOnClickListener { emitter.onNext(Unit) }
    // Disposing a subscription removes the listener, so taps after disposal are no longer emitted.
    emitter.setCancellable { view.setOnClickListener(null) }
}
