package com.zenlafen.plume.presentation.dialog

import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentManager
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import io.reactivex.Observable

/**
 * A dialog with a title, a message and the buttons that have labels; the buttons'
 * answers come as [Response]s from [buttonEvents] once [initialize] has run.
 */
class ConfirmDialog : BlurredDialogFragment() {

    enum class Response { PositiveClicked, NegativeClicked, NeutralClicked, Dismissed }

    private var responses: Observable<Response> = Observable.empty()

    /** Turns the dialog's results into its [Response]s. */
    fun initialize() {
        responses = events().map {
            when (it) {
                DialogResult.PositiveClicked -> Response.PositiveClicked
                DialogResult.NegativeClicked -> Response.NegativeClicked
                DialogResult.NeutralClicked -> Response.NeutralClicked
                DialogResult.DialogDismissed -> Response.Dismissed
            }
        }
    }

    fun buttonEvents(): Observable<Response> = responses

    fun showDialog(fragmentManager: FragmentManager, tag: String) = show(fragmentManager, tag)

    companion object {
        @JvmStatic
        fun newInstance(
            title: String? = null,
            message: String? = null,
            positiveText: String? = null,
            negativeText: String? = null,
            neutralText: String? = null,
            @ColorInt positiveColor: Int? = null,
        ): ConfirmDialog = ConfirmDialog().apply {
            arguments = BlurredDialogFragment.newInstance(title, message, positiveText, negativeText, neutralText, positiveColor).arguments
        }
    }
}
