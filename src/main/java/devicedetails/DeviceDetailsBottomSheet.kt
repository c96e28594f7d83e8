/*
 * Builds the device's action sheet from state set before it is shown, and reports each tap through
 * its own hot subject. The setters must run before onCreateView, which reads the leaf flag and the
 * person id once. From these it hides the person row, offers assignment or offers unassignment.
 * Unassigning calls the customer repository directly and reports success or failure on
 * unassignPersonResult; the other actions only signal the tap and leave the work to whoever
 * subscribes.
 */
package devicedetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.AppComponentHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenlafen.plume.iguana.R
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * The device's actions: rename, assign to a person (or take it from its person), choose its
 * room, remove it. Taking the device from its person is done here, in the cloud; the screen hears
 * of it through [unassignPersonResult]. A pod (leaf node) offers no person.
 */
class DeviceDetailsBottomSheet : BottomSheetDialogFragment() {

    /**
     * Each subject is hot and emits the tapped view, or Unit after an unassignment; a tap made
     * before anyone subscribes is lost.
     */
    private val renames = PublishSubject.create<Any>()
    private val assignPersons = PublishSubject.create<Any>()
    private val unassigned = PublishSubject.create<Any>()
    private val assignRooms = PublishSubject.create<Any>()
    private val removes = PublishSubject.create<Any>()
    private val updates = PublishSubject.create<Any>()
    private var onClose: (() -> Unit)? = null

    /**
     * These fields are read only when the view is created, so changing them later does not update
     * a sheet already shown.
     */
    private var isLeafNode = false
    private var isConnected = false
    private var personId: String? = null
    private var mac: String = ""
    private var roomId: String? = null

    fun setLeafNode(isLeafNode: Boolean) {
        this.isLeafNode = isLeafNode
    }

    fun setDeviceInfo(personId: String?, mac: String, roomId: String?) {
        this.personId = personId
        this.mac = mac
        this.roomId = roomId
    }

    fun setConnected(isConnected: Boolean) {
        this.isConnected = isConnected
    }

    fun setOnCloseListener(listener: () -> Unit) {
        onClose = listener
    }

    fun renameClicks(): Observable<Any> = renames
    fun assignPersonClicks(): Observable<Any> = assignPersons
    fun unassignPersonResult(): Observable<Any> = unassigned
    fun assignRoomClicks(): Observable<Any> = assignRooms
    fun removeClicks(): Observable<Any> = removes
    fun updateResult(): Observable<Any> = updates

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = inflater.inflate(R.layout.sheet_device_details, container, false) as LinearLayout
        layout.findViewById<TextView>(R.id.device_sheet_rename).setOnClickListener { renames.onNext(it) }
        val person = layout.findViewById<TextView>(R.id.device_sheet_person)
        // A leaf node hides the person row; its click listener is still set below.
        person.visibility = if (isLeafNode) View.GONE else View.VISIBLE
        // With no person id the row offers assignment. Otherwise a tap unassigns at once, with no
        // confirmation step in this class.
        if (personId == null) {
            person.setText(R.string.device_sheet_assign_person)
            person.setOnClickListener { assignPersons.onNext(it) }
        } else {
            person.setText(R.string.device_sheet_unassign_person)
            person.setOnClickListener { unassign() }
        }
        layout.findViewById<TextView>(R.id.device_sheet_room).setOnClickListener { assignRooms.onNext(it) }
        layout.findViewById<TextView>(R.id.device_sheet_remove).setOnClickListener { removes.onNext(it) }
        // invoke returns Unit, which is never null, so dismiss runs only when no close listener
        // has been set.
        layout.findViewById<View>(R.id.device_sheet_close).setOnClickListener { onClose?.invoke() ?: dismiss() }
        return layout
    }

    private fun unassign() {
        val repository = AppComponentHolder.appComponent().customerRepository
        // personId and mac come from setDeviceInfo; the request runs on the io scheduler.
        val done: Completable = repository.unassignSingleDeviceFromPerson(personId, mac).subscribeOn(Schedulers.io())
        // There is no observeOn, so subscribers to unassignPersonResult hear the result on an io
        // thread; an error terminates that stream.
        done.subscribe({ unassigned.onNext(Unit) }, { unassigned.onError(it) })
    }

    companion object {
        fun newInstance() = DeviceDetailsBottomSheet()
    }
}
