package ui

import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import android.view.MenuItem
import alerts.AlertSheetView
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** Puts the menu [res] on [toolbar] (anew) and hands its taps to [onItem]. */
fun bottomSheetMenu(toolbar: Toolbar, @MenuRes res: Int, onItem: (MenuItem) -> Boolean) {
    toolbar.menu.clear()
    toolbar.inflateMenu(res)
    toolbar.setOnMenuItemClickListener { onItem(it) }
}

/** What a screen reaches of its host activity. */
class HostActivity(val alertSheetView: AlertSheetView)

/** The host activity's alert sheet, as the main view model holds it. */
fun Fragment.hostActivity(): HostActivity = HostActivity(AlertSheetView(ti0.FragmentNavigator.mainViewModel(this).alertSheetView))

/** Hands each tap of [clicks] to [onNext] on the main thread, and a failure to [onError]. */
fun <T : Any> CompositeDisposable.subscribeClick(clicks: Observable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit) {
    add(clicks.observeOn(AndroidSchedulers.mainThread()).subscribe({ onNext(it) }, { onError(it) }))
}

/** Runs [request] off the main thread and hands its answer or failure to the main thread. */
fun <T : Any> CompositeDisposable.subscribeSingle(request: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
    add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ onSuccess(it) }, { onError(it) }))
}
