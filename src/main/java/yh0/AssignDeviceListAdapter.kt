/*
 * Keeps the devices and persons from update, a lowercase set of assigned MACs, and the latest
 * picture string from the profile observable. Binding checks a row's MAC against the set. An
 * assigned row shows the new person's picture. An unassigned row owned by a known person shows
 * that person's name and picture, and any other row hides the picture. A tap toggles the MAC in
 * the set, redraws that row and emits the device's MAC. assignedMacs reads the set back in the
 * current device order.
 */
package yh0

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.util.filestack.UserImageProcessor
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.person.PersonUiModel
import com.zenlafen.plume.iguana.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.io.File

/**
 * The location's devices to give a new person: a tap assigns or unassigns a row. The device of
 * [userMac] (the one the screen was opened from) starts assigned. An assigned row shows the new
 * person's picture as the profile changes tell it; a row of another person shows that person's
 * name and picture.
 */
class AssignDeviceListAdapter(
    private val activity: Activity,
    userMac: String?,
    private val userImageProcessor: UserImageProcessor,
) : RecyclerView.Adapter<AssignDeviceListAdapter.DeviceViewHolder>() {

    private val devices = mutableListOf<DeviceUiModel>()
    /**
     * Keyed by person id; with duplicate ids, the last person in the list wins.
     */
    private val persons = mutableMapOf<String, PersonUiModel>()
    /**
     * MACs are stored lowercase so that, for example, "AA:BB" and "aa:bb" match. The set outlives
     * update, so assignments survive reloads, and MACs of devices no longer listed stay here but
     * are left out by assignedMacs.
     */
    private val assigned = linkedSetOf<String>().apply { userMac?.let { add(it.lowercase()) } }
    private val selections = PublishSubject.create<String>()
    /**
     * The last picture emitted; while it is null, assigned rows show the placeholder.
     */
    private var profile: String? = null
    private var profileChanges: Disposable? = null

    fun update(devices: List<DeviceUiModel>, persons: List<PersonUiModel>) {
        this.devices.clear()
        this.devices.addAll(devices)
        this.persons.clear()
        persons.forEach { this.persons[it.id] = it }
        notifyDataSetChanged()
    }

    /** The new person's picture: "PROFILE_MAN", "PROFILE_WOMAN" or the path of their own image. */
    fun bindProfileChanges(profiles: Observable<String>) {
        // Disposing the earlier subscription leaves a single source writing profile.
        profileChanges?.dispose()
        // Only the field changes, with no notify call, so assigned rows show a new picture only
        // when they are next rebound.
        profileChanges = profiles.subscribe { profile = it }
    }

    /** The mac of each row that a tap assigns or unassigns. */
    fun selectionChanges(): Observable<String> = selections

    /**
     * Follows the device list, not the order of taps, and keeps the MAC's original case. For
     * example, devices "B" then "A", both assigned, give ["B", "A"].
     */
    fun assignedMacs(): List<String> = devices.map { it.mac }.filter { it.lowercase() in assigned }

    override fun getItemCount() = devices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DeviceViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_create_person_device, parent, false)
    )

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val device = devices[position]
        val isAssigned = device.mac.lowercase() in assigned
        // An assigned row never shows an owner. A device whose personId is not in persons has no
        // owner either.
        val owner = device.personId?.let { persons[it] }.takeUnless { isAssigned }
        holder.name.text = device.nickname ?: device.name
        holder.owner.text = owner?.name.orEmpty()
        holder.owner.visibility = if (owner == null) View.GONE else View.VISIBLE
        holder.check.isChecked = isAssigned
        when {
            isAssigned -> showPicture(holder.picture, profile)
            // An id starting with "PROFILE_" is passed on as is, so showPicture can map it to a
            // built-in drawable. Any other id becomes a URL from the processor, and only its path
            // part is kept. showPicture shows that path only when a local file exists there;
            // otherwise it shows the placeholder.
            owner != null -> showPicture(holder.picture, owner.imageId?.let { id ->
                if (id.startsWith("PROFILE_")) id else Uri.parse(userImageProcessor.getImageUrl(id)).path
            })
            else -> holder.picture.visibility = View.INVISIBLE
        }
        holder.itemView.setOnClickListener {
            val mac = device.mac.lowercase()
            // remove returns false when the MAC was absent, and the add then makes this a toggle.
            if (!assigned.remove(mac)) assigned.add(mac)
            // bindingAdapterPosition is read at tap time, so the right row is redrawn even if it
            // has moved since binding.
            notifyItemChanged(holder.bindingAdapterPosition)
            // Emitted after the set changes, using the device's MAC in its original case.
            selections.onNext(device.mac)
        }
    }

    /**
     * Checks run in order: the two built-in names, then an existing file, then the placeholder,
     * which also covers null.
     */
    private fun showPicture(view: ImageView, picture: String?) {
        view.visibility = View.VISIBLE
        when {
            picture == "PROFILE_MAN" -> view.setImageResource(R.drawable.profile_man)
            picture == "PROFILE_WOMAN" -> view.setImageResource(R.drawable.profile_woman)
            picture != null && File(picture).isFile -> view.setImageURI(Uri.fromFile(File(picture)))
            else -> view.setImageResource(R.drawable.profile_image_placeholder)
        }
        view.contentDescription = activity.getString(R.string.profile_image_description)
    }

    /**
     * The four views are looked up once per inflated row.
     */
    class DeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val picture: ImageView = itemView.findViewById(R.id.create_person_device_picture)
        val name: TextView = itemView.findViewById(R.id.create_person_device_name)
        val owner: TextView = itemView.findViewById(R.id.create_person_device_owner)
        val check: CheckBox = itemView.findViewById(R.id.create_person_device_check)
    }
}
