package com.zenlafen.plume.presentation.custom

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import app.AppComponentHolder
import com.zenlafen.plume.iguana.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A dialog drawn over a dimmed, blurred-looking backdrop. It shows either a title, a message and up
 * to three buttons, or a whole layout of its own (whose views with the ids positiveButton,
 * negativeButton and neutralButton act as the buttons, and whose description view takes the
 * description text). What the user does comes out of [events].
 */
open class BlurredDialogFragment : DialogFragment() {

    enum class DialogResult { PositiveClicked, NegativeClicked, NeutralClicked, DialogDismissed }

    private val results = PublishSubject.create<DialogResult>()

    /** Emits each button click, then DialogDismissed when the dialog goes away. */
    fun events(): Observable<DialogResult> = results

    fun results(): Observable<DialogResult> = results

    fun dialogResults(): Observable<DialogResult> = results

    /** [results] under the name Java screens call. */
    fun getResults(): Observable<DialogResult> = results

    /** [events] under the name the person screen calls. */
    fun observeEvents(): Observable<DialogResult> = results

    /** [events] under the name the new-person screen calls. */
    fun resultEvents(): Observable<DialogResult> = results

    /** The results, under the name the Wi-Fi password screen reads them by. */
    fun getDialogResults(): Observable<DialogResult> = results

    /** Builds a dialog with a title, a message and the buttons given labels. */
    class Builder {
        private var title: String? = null
        private var message: String? = null
        private var positive: String? = null
        private var negative: String? = null
        private var positiveColor: Int? = null

        fun title(title: String?) = apply { this.title = title }
        fun message(message: String?) = apply { this.message = message }
        fun positiveButton(label: String?) = apply { positive = label }
        fun negativeButton(label: String?) = apply { negative = label }
        fun positiveButtonColor(@ColorInt color: Int) = apply { positiveColor = color }
        fun build(): BlurredDialogFragment =
            newInstance(title, message, positive, negative, positiveButtonColor = positiveColor)
    }

    /** The makers that Java screens call through BlurredDialogFragment.Factory. */
    object Factory {
        /** A confirmation: a title, a message, a confirm and a cancel button. */
        @JvmStatic
        fun createConfirmDialog(title: String?, message: String?, positive: String?, negative: String?): BlurredDialogFragment =
            newInstance(title, message, positive, negative)

        /** A progress dialog that shows the layout [layoutId]. */
        @JvmStatic
        fun createProgressDialog(@LayoutRes layoutId: Int): BlurredDialogFragment = newInstance(layoutId)
    }

    /** [results] under the name the pods list calls. */
    fun observeResults(): Observable<DialogResult> = results

    /** The positive button destroys something: it takes the warning colour unless one is set. */
    fun setDestructive() {
        (arguments ?: Bundle().also { arguments = it }).putBoolean(ARG_DESTRUCTIVE, true)
    }

    /** Back and taps outside leave the dialog up; only its buttons end it. */
    fun disableCancel() {
        isCancelable = false
    }

    /** Whether the dialog is on screen. */
    fun isShowing(): Boolean = dialog?.isShowing == true

    /** Runs on each click of the positive (confirm) button. */
    var onConfirm: () -> Unit = {}

    /** Runs on each click of the negative (revert) button. */
    var onRevert: () -> Unit = {}

    init {
        results.subscribe { result ->
            when (result) {
                DialogResult.PositiveClicked -> onConfirm()
                DialogResult.NegativeClicked -> onRevert()
                else -> Unit
            }
        }
    }

    /** Runs [onPrimary] on each click of the positive button. */
    fun setOnPrimaryClick(onPrimary: () -> Unit) {
        results.filter { it == DialogResult.PositiveClicked }.subscribe { onPrimary() }
    }

    /** Runs [onSecondary] on each click of the negative button. */
    fun setOnSecondaryClick(onSecondary: () -> Unit) {
        results.filter { it == DialogResult.NegativeClicked }.subscribe { onSecondary() }
    }

    /** [onPrimary] runs on the primary button ([setOnPrimaryClick]). */
    fun setPrimaryCallback(onPrimary: () -> Unit) = setOnPrimaryClick(onPrimary)

    /** [onSecondary] runs on the secondary button ([setOnSecondaryClick]). */
    fun setSecondaryCallback(onSecondary: () -> Unit) = setOnSecondaryClick(onSecondary)

    /** Runs [onDismissed] when the dialog goes away. */
    fun setOnDismiss(onDismissed: () -> Unit) {
        results.filter { it == DialogResult.DialogDismissed }.subscribe { onDismissed() }
    }

    // A dialog of the caller's own layout binds its views in [setupView] once
    // they stand; its button blurred_dialog_positive_button acts as the positive button.
    private var viewSetup: (View.() -> Unit)? = null

    fun setupView(setup: View.() -> Unit) {
        viewSetup = setup
    }

    fun setOnPositiveButtonClick(onPositive: () -> Unit) = setOnPrimaryClick(onPositive)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppComponentHolder.appComponent().inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val args = requireArguments()
        val root = inflater.inflate(R.layout.dialog_blurred, container, false)
        val card = root.findViewById<FrameLayout>(R.id.blurredDialogCard)
        val layoutId = args.getInt(ARG_LAYOUT, 0)
        inflater.inflate(if (layoutId != 0) layoutId else R.layout.dialog_blurred_message, card, true)
        return root
    }

    /** Binds the texts and buttons of whichever view the dialog shows (a subclass may show its own). */
    override fun onViewCreated(content: View, savedInstanceState: Bundle?) {
        super.onViewCreated(content, savedInstanceState)
        val args = requireArguments()
        val layoutId = args.getInt(ARG_LAYOUT, 0)
        bindText(content, R.id.dialogTitle, args.getString(ARG_TITLE), layoutId)
        bindText(content, R.id.dialogMessage, args.getCharSequence(ARG_MESSAGE), layoutId)
        bindText(content, R.id.description, args.getString(ARG_DESCRIPTION), layoutId)
        bindButton(content, R.id.positiveButton, args.getString(ARG_POSITIVE), layoutId, DialogResult.PositiveClicked)
        bindButton(content, R.id.negativeButton, args.getString(ARG_NEGATIVE), layoutId, DialogResult.NegativeClicked)
        bindButton(content, R.id.neutralButton, args.getString(ARG_NEUTRAL), layoutId, DialogResult.NeutralClicked)
        bindButton(content, R.id.blurred_dialog_positive_button, null, layoutId, DialogResult.PositiveClicked)
        if (args.containsKey(ARG_POSITIVE_COLOR)) {
            content.findViewById<TextView?>(R.id.positiveButton)?.setTextColor(args.getInt(ARG_POSITIVE_COLOR))
        } else if (args.getBoolean(ARG_DESTRUCTIVE)) {
            content.findViewById<TextView?>(R.id.positiveButton)?.setTextColor(androidx.core.content.ContextCompat.getColor(content.context, R.color.sore))
        }
        // The other buttons' colours, and a negative button that destroys something.
        if (args.containsKey(ARG_NEGATIVE_COLOR)) content.findViewById<TextView?>(R.id.negativeButton)?.setTextColor(args.getInt(ARG_NEGATIVE_COLOR))
        else if (args.getBoolean(ARG_NEGATIVE_DESTRUCTIVE)) content.findViewById<TextView?>(R.id.negativeButton)?.setTextColor(androidx.core.content.ContextCompat.getColor(content.context, R.color.sore))
        if (args.containsKey(ARG_NEUTRAL_COLOR)) content.findViewById<TextView?>(R.id.neutralButton)?.setTextColor(args.getInt(ARG_NEUTRAL_COLOR))

        isCancelable = isCancelable && args.getBoolean(ARG_CAN_DISMISS, true)
        content.findViewById<View?>(R.id.blurredDialogBackdrop)?.setOnClickListener {
            if (isCancelable) dismiss()
        }
        viewSetup?.invoke(content)
    }

    /** Whether a click that reports [result] closes the dialog at once. */
    protected open fun closesOn(result: DialogResult): Boolean = true

    /** Tells the user [messageRes] (under [title] when given) in a toast, which outlives the dialog. */
    fun showMessage(title: String?, @StringRes messageRes: Int) {
        val message = getString(messageRes)
        Toast.makeText(requireContext().applicationContext, title?.let { "$it\n$message" } ?: message, Toast.LENGTH_LONG).show()
    }

    /** Like the buttons, a text view of the built-in layout shows only with a text. */
    private fun bindText(content: View, id: Int, text: CharSequence?, layoutId: Int) {
        val view = content.findViewById<TextView?>(id) ?: return
        if (text != null) {
            view.text = text
            view.visibility = View.VISIBLE
        } else if (layoutId == 0) {
            view.visibility = View.GONE
        }
    }

    /**
     * A button of the built-in layout shows only with a label; a button of the caller's own layout
     * keeps its own text unless a label is given. Each click reports its result and closes the
     * dialog.
     */
    private fun bindButton(content: View, id: Int, label: String?, layoutId: Int, result: DialogResult) {
        val button = content.findViewById<View?>(id) ?: return
        if (label != null) {
            (button as? TextView)?.text = label
            button.visibility = View.VISIBLE
        } else if (layoutId == 0) {
            button.visibility = View.GONE
        }
        button.setOnClickListener {
            results.onNext(result)
            if (closesOn(result)) dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        results.onNext(DialogResult.DialogDismissed)
    }

    companion object {
        private const val ARG_LAYOUT = "layout"
        private const val ARG_CAN_DISMISS = "canDismiss"
        private const val ARG_TITLE = "ARG_TITLE_STR"
        private const val ARG_MESSAGE = "ARG_DESC_STR"
        private const val ARG_DESCRIPTION = "description"
        private const val ARG_POSITIVE = "ARG_POS_STR"
        private const val ARG_NEGATIVE = "ARG_NEG_STR"
        private const val ARG_NEUTRAL = "neutral"
        private const val ARG_POSITIVE_COLOR = "ARG_POS_COL"
        private const val ARG_DESTRUCTIVE = "destructive"
        private const val ARG_NEGATIVE_COLOR = "negativeColor"
        private const val ARG_NEUTRAL_COLOR = "neutralColor"
        private const val ARG_NEGATIVE_DESTRUCTIVE = "negativeDestructive"

        /** A dialog that shows the layout [layoutId] with a title and a message in its text views. */
        @JvmStatic
        fun createDialog(
            @LayoutRes layoutId: Int,
            dismissClickOutside: Boolean,
            title: String?,
            message: String? = null,
        ): BlurredDialogFragment = BlurredDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_LAYOUT, layoutId)
                putBoolean(ARG_CAN_DISMISS, dismissClickOutside)
                putString(ARG_TITLE, title)
                putString(ARG_MESSAGE, message)
            }
        }

        /** A dialog that shows the layout [fragmentResId]; [description] fills its description view. */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            @LayoutRes fragmentResId: Int,
            canDismiss: Boolean = false,
            description: String? = null,
        ): BlurredDialogFragment = BlurredDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_LAYOUT, fragmentResId)
                putBoolean(ARG_CAN_DISMISS, canDismiss)
                putString(ARG_DESCRIPTION, description)
            }
        }

        /** A dialog that shows the layout [layoutId] under [title]; its own buttons report the results. */
        @JvmStatic
        fun newInstanceWithLayout(@LayoutRes layoutId: Int, title: String? = null): BlurredDialogFragment =
            createDialog(layoutId, true, title)

        /** A dialog with a title, a message and one button, [positive]. */
        @JvmStatic
        fun create(title: String?, message: String?, positive: String?): BlurredDialogFragment =
            newInstance(title, message, positive)

        /** A dialog with the texts and buttons given, made for showing at once. */
        fun show(
            title: String? = null,
            message: String? = null,
            positive: String? = null,
            negative: String? = null,
            neutral: String? = null,
            @ColorInt positiveButtonColor: Int? = null,
        ): BlurredDialogFragment = newInstance(title, message, positive, negative, neutral, positiveButtonColor)

        /** A dialog with a title, a message and the buttons that have labels. */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            title: String?,
            message: String?,
            positive: String? = null,
            negative: String? = null,
            neutral: String? = null,
            @ColorInt positiveButtonColor: Int? = null,
            canDismiss: Boolean = true,
        ): BlurredDialogFragment = BlurredDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putCharSequence(ARG_MESSAGE, message)
                putString(ARG_POSITIVE, positive)
                putString(ARG_NEGATIVE, negative)
                putString(ARG_NEUTRAL, neutral)
                positiveButtonColor?.let { putInt(ARG_POSITIVE_COLOR, it) }
                putBoolean(ARG_CAN_DISMISS, canDismiss)
            }
        }

        /**
         * A dialog with a title, a message, up to three buttons and each button's
         * colour; [destructive] and [negativeDestructive] give the positive or the negative button
         * the warning colour when it has none of its own.
         */
        @JvmStatic
        fun newInstance(
            title: String?,
            message: String?,
            positive: String?,
            negative: String?,
            neutral: String?,
            @ColorInt positiveButtonColor: Int?,
            @ColorInt negativeButtonColor: Int?,
            @ColorInt neutralButtonColor: Int?,
            canDismiss: Boolean,
            destructive: Boolean = false,
            negativeDestructive: Boolean = false,
        ): BlurredDialogFragment = newInstance(title, message, positive, negative, neutral, positiveButtonColor, canDismiss).apply {
            requireArguments().apply {
                negativeButtonColor?.let { putInt(ARG_NEGATIVE_COLOR, it) }
                neutralButtonColor?.let { putInt(ARG_NEUTRAL_COLOR, it) }
                putBoolean(ARG_DESTRUCTIVE, destructive)
                putBoolean(ARG_NEGATIVE_DESTRUCTIVE, negativeDestructive)
            }
        }
    }
}
