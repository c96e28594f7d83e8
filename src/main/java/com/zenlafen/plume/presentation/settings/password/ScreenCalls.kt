package com.zenlafen.plume.presentation.settings.password

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

// The library calls of the Wi-Fi password screen, under the short names it calls them by.

/** Subscribes [onNext] to each item. */
internal fun <T : Any> Observable<T>.N0(onNext: (T) -> Unit): Disposable = subscribe { onNext(it) }

/** Adds [decoration] to the list's item decorations. */
internal fun RecyclerView.i(decoration: RecyclerView.ItemDecoration) = addItemDecoration(decoration)
