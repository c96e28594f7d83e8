package com.zenlafen.plume.presentation.custom

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A dialog that asks for a website to approve: a title, a field for the address and one button.
 * The button emits APPROVE with the typed address; the dialog going away emits DISMISS.
 */
class ApproveWebsiteDialogFragment : DialogFragment() {

    enum class Action { APPROVE, DISMISS }

    data class Result(val action: Action, val value: String?)

    private val results = PublishSubject.create<Result>()

    fun resultEvents(): Observable<Result> = results

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext())
        return AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getString(ARG_TITLE))
            .setView(input)
            .setPositiveButton(requireArguments().getString(ARG_POSITIVE)) { _, _ ->
                results.onNext(Result(Action.APPROVE, input.text.toString()))
            }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        results.onNext(Result(Action.DISMISS, null))
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_POSITIVE = "positive"

        fun newInstance(title: String, positive: String) = ApproveWebsiteDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_POSITIVE, positive)
            }
        }
    }
}
