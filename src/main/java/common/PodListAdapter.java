/*
 * Binds each Node of the held list to an item_named_pod row showing its name. A tap logs an
 * analytics event, then hands the node and its current row position to the PodNamingActivity that
 * the adapter's context must be. setItems swaps in a new list and redraws every row.
 */
package common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlafen.plume.domain.entity.node.Node;
import com.zenlafen.plume.iguana.R;
import com.zenlafen.plume.presentation.pod.PodNamingActivity;

import java.util.List;

import analytics.AnalyticsManager;

/**
 * The pods already named on the locating screen, one row each; a tapped row starts naming that
 * pod again on the screen that shows the list.
 */
public class PodListAdapter extends RecyclerView.Adapter<PodListAdapter.PodViewHolder> {

    /**
     * Must be the PodNamingActivity itself: a tap casts it to that type, so any other context
     * throws ClassCastException on click.
     */
    private final Context context;
    private final AnalyticsManager analytics;
    private List<Node> items;

    public PodListAdapter(Context context, AnalyticsManager analytics, List<Node> items) {
        this.context = context;
        this.analytics = analytics;
        this.items = items;
    }

    public void setItems(List<Node> items) {
        this.items = items;
        // Rebinds every row, since no per-item change is worked out.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PodViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_named_pod, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PodViewHolder holder, int position) {
        Node node = items.get(position);
        holder.name.setText(node.getName());
        // The position is read when the row is tapped, not when it was bound, so a row that moved
        // since reports where it is now.
        holder.itemView.setOnClickListener(v -> {
            analytics.track("Personalize - Rename Pod");
            ((PodNamingActivity) context).startPodExit(node, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class PodViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        PodViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.TextView_namedPod);
        }
    }
}
