package yh0

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenlafen.plume.data.model.entity.DhcpReservation
import com.zenlafen.plume.iguana.R
import events.EventDispatcher

/**
 * The network's DHCP reservations, a row each (the device's name, else its host name, else
 * its MAC; its reserved IP). A row's delete button posts a [DeleteEvent] for the
 * reservations screen.
 */
class DhcpReservationsAdapter(private val context: Context) : RecyclerView.Adapter<DhcpReservationsAdapter.ViewHolder>() {

    private var items: List<DhcpReservation> = emptyList()

    /** The user asked to delete [reservation]. */
    class DeleteEvent(val reservation: DhcpReservation)

    fun setItems(reservations: List<DhcpReservation>?) {
        items = reservations.orEmpty()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dhcp_reservation, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val reservation = items[position]
        holder.name.text = reservation.name?.takeIf { it.isNotEmpty() }
            ?: reservation.hostName?.takeIf { it.isNotEmpty() } ?: reservation.mac
        holder.ip.text = reservation.ip
        holder.delete.setOnClickListener { EventDispatcher.dispatch(DeleteEvent(reservation)) }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.TextView_reservationName)
        val ip: TextView = itemView.findViewById(R.id.TextView_reservationIp)
        val delete: View = itemView.findViewById(R.id.ImageView_deleteReservation)
    }
}
