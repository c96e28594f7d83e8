/*
 * Shows each string of the names array as one TextView row, in array order and count. Binding sets
 * the row's text and a click listener. The listener first tracks an analytics event carrying the
 * name, then hands the tapped view and the name to the naming activity.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlafen.plume.iguana.R;
import com.zenlafen.plume.presentation.pod.NameThisPodActivity;

import analytics.AnalyticsManager;

/**
 * Suggested pod names, one row each; a tapped name is saved for the pod shown on the naming
 * screen, with the row as the view that the name leaves through.
 */
public class SuggestedPodAdapter extends RecyclerView.Adapter<SuggestedPodAdapter.NameViewHolder> {

    /**
     * Must be a NameThisPodActivity, or a tap throws ClassCastException when the click handler
     * casts it.
     */
    private final Context context;
    private final String[] names;
    private final AnalyticsManager analytics;

    public SuggestedPodAdapter(Context context, String[] names, AnalyticsManager analytics) {
        this.context = context;
        this.names = names;
        this.analytics = analytics;
    }

    @NonNull
    @Override
    public NameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout's root must be a TextView for this cast to succeed, since the holder keeps
        // the row itself as its name view.
        return new NameViewHolder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_suggested_pod_name, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NameViewHolder holder, int position) {
        // Each bind captures the name for its position, so a recycled row's click uses the name it
        // was bound to last.
        String name = names[position];
        holder.name.setText(name);
        holder.name.setOnClickListener(v -> {
            analytics.track("Personalize - Suggested Name", java.util.Collections.singletonMap("name", name));
            ((NameThisPodActivity) context).putPodName(v, name);
        });
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    static class NameViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        NameViewHolder(TextView itemView) {
            super(itemView);
            name = itemView;
        }
    }
}
