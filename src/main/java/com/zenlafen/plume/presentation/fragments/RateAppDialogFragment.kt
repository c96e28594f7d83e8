package com.zenlafen.plume.presentation.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zenlafen.plume.iguana.R
import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject

/**
 * Asks a user who gave the app five stars to rate it in the store. "Rate" opens the app's store
 * page and completes [ratingDone]; "Not now" only closes the dialog.
 */
class RateAppDialogFragment : DialogFragment() {

    private val done = CompletableSubject.create()

    /** Completes once the user has gone on to rate the app. */
    fun ratingDone(): Completable = done

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_rate_app, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.rateAppPositive).setOnClickListener {
            openStorePage()
            done.onComplete()
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.rateAppNegative).setOnClickListener { dismissAllowingStateLoss() }
    }

    private fun openStorePage() {
        val packageName = requireContext().packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
