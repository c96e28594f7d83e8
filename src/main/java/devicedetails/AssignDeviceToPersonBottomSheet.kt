/*
 * Lists the location's people, fetched from the network, with one tappable row each. Taps leave
 * through two hot streams: a person's id when a row is picked, or the clicked view when a new
 * person is asked for. The list is fetched again each time the view is created, and the fetch is
 * dropped when the view goes away.
 */
package devicedetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.AppComponentHolder
import com.galdenix.wifi.domain.core.model.CachePolicy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenlafen.plume.iguana.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/** The people of the location to give the device to, and a way to make a new person for it. */
class AssignDeviceToPersonBottomSheet : BottomSheetDialogFragment() {

    /**
     * These subjects are hot: a tap made before the caller subscribes is lost.
     */
    private val createPerson = PublishSubject.create<Any>()
    private val selections = PublishSubject.create<String>()
    private val disposables = CompositeDisposable()

    fun createPersonClicks(): Observable<Any> = createPerson

    /** The id of each person the user picks. */
    fun personSelections(): Observable<String> = selections

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = inflater.inflate(R.layout.sheet_assign_device_to_person, container, false) as LinearLayout
        val people = layout.findViewById<LinearLayout>(R.id.assign_person_list)
        // The emitted value is the clicked view itself and serves only as a signal.
        layout.findViewById<View>(R.id.assign_person_create).setOnClickListener { createPerson.onNext(it) }
        // NETWORK_ONLY fetches on every view creation; the request runs on the io scheduler and
        // the rows are built on the main thread. A failed fetch terminates the selections stream
        // with its error, and after that no pick is delivered.
        disposables.add(
            AppComponentHolder.appComponent().customerRepository.getPersonsWithDevices(CachePolicy.NETWORK_ONLY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ persons ->
                    people.removeAllViews()
                    // The rows are cleared first, so a repeated emission replaces the list instead
                    // of adding to it.
                    persons.forEach { person ->
                        val row = inflater.inflate(R.layout.item_assign_person, people, false) as TextView
                        row.text = person.name
                        // Only the person's id goes out; the listener maps it back to a person.
                        row.setOnClickListener { selections.onNext(person.id) }
                        people.addView(row)
                    }
                }, { selections.onError(it) })
        )
        return layout
    }

    override fun onDestroyView() {
        // clear is used rather than dispose, so the composite stays usable if the view is created
        // again.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_DEVICE_ID = "deviceId"

        /**
         * The device id goes into the arguments under "deviceId".
         */
        fun newInstance(deviceId: String) = AssignDeviceToPersonBottomSheet().apply {
            arguments = Bundle().apply { putString(ARG_DEVICE_ID, deviceId) }
        }
    }
}
