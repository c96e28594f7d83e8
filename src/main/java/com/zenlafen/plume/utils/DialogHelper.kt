package com.zenlafen.plume.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import com.zenlafen.plume.iguana.R
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

/** The dialogs and snackbars of the settings. */
object DialogHelper {

    /** Shows the layout [layoutId] in a dialog: OK sends true to [observer], Cancel false; either completes it. */
    @JvmStatic
    fun show(context: Context?, @LayoutRes layoutId: Int, observer: Observer<Boolean>) {
        context ?: return
        observer.onSubscribe(Disposables.empty())
        AlertDialog.Builder(context)
            .setView(LayoutInflater.from(context).inflate(layoutId, null))
            .setPositiveButton(R.string.ok) { _, _ -> observer.onNext(true); observer.onComplete() }
            .setNegativeButton(R.string.cancel) { _, _ -> observer.onNext(false); observer.onComplete() }
            .setOnCancelListener { observer.onNext(false); observer.onComplete() }
            .show()
    }

    /** A snackbar with the text [messageId] on [view], for [duration] (a Snackbar length). */
    @JvmStatic
    fun makeSnackbar(context: Context, view: View, @StringRes messageId: Int, duration: Int): Snackbar =
        Snackbar.make(view, context.getString(messageId), duration)
}
