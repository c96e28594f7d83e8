package providers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

/**
 * Shows the layout [layoutRes] as a bottom sheet: its view with the id `bottom_sheet_positive`
 * answers true to [observer], any other way of closing it false; then the observer completes.
 */
class BottomSheetProvider {

    fun show(context: Context?, @LayoutRes layoutRes: Int, observer: Observer<Boolean>) {
        context ?: return
        val dialog = BottomSheetDialog(context)
        val content = LayoutInflater.from(context).inflate(layoutRes, null)
        var answered = false
        fun answer(value: Boolean) {
            if (answered) return
            answered = true
            observer.onNext(value)
            observer.onComplete()
        }
        observer.onSubscribe(Disposables.fromAction { dialog.dismiss() })
        content.findViewById<View>(com.zenlafen.plume.iguana.R.id.bottom_sheet_positive)?.setOnClickListener {
            answer(true)
            dialog.dismiss()
        }
        dialog.setOnDismissListener { answer(false) }
        dialog.setContentView(content)
        dialog.show()
    }
}
