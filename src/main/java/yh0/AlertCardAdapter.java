/*
 * Keeps its own copy of the alert cards and picks one of two layouts per card from its view type's
 * ordinal. Binding sets each row's title and description, then wires click and rating listeners
 * that push the bound card, or the chosen star count, into one of five PublishSubjects. Callers
 * subscribe through the getters, and a PublishSubject emits only to subscribers present at the
 * moment of the tap. setCards replaces the whole list and redraws every row.
 */
package yh0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsManager;

import com.zenlafen.plume.domain.entity.alert.AlertCard;
import com.zenlafen.plume.iguana.R;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the alert sheet's cards: an alert card with its primary, ignore and snooze buttons, or a
 * rating card with stars and a "never" button. Each tap is handed on through the observables.
 */
public class AlertCardAdapter extends RecyclerView.Adapter<AlertCardAdapter.CardHolder> {

    private final AnalyticsManager analytics;
    /**
     * setCards copies the entries into this list, so later adds or removes on the caller's list do
     * not change the rows.
     */
    private final List<AlertCard> cards = new ArrayList<>();

    /**
     * Each subject is handed out only as an Observable through its getter below, while only this
     * adapter's listeners call onNext.
     */
    private final PublishSubject<AlertCard> primaryButton = PublishSubject.create();
    private final PublishSubject<AlertCard> secondaryButton = PublishSubject.create();
    private final PublishSubject<AlertCard> snoozeButton = PublishSubject.create();
    private final PublishSubject<AlertCard> never = PublishSubject.create();
    private final PublishSubject<Integer> starSelected = PublishSubject.create();

    public AlertCardAdapter(AnalyticsManager analytics) {
        this.analytics = analytics;
    }

    public void setCards(List<AlertCard> cards) {
        this.cards.clear();
        this.cards.addAll(cards);
        // The whole list is replaced without a per-item diff, so every row is rebound.
        notifyDataSetChanged();
    }

    public Observable<AlertCard> getPrimaryButton() {
        return primaryButton;
    }

    public Observable<AlertCard> getSecondaryButton() {
        return secondaryButton;
    }

    public Observable<AlertCard> getSnoozeButton() {
        return snoozeButton;
    }

    public Observable<AlertCard> getNever() {
        return never;
    }

    public Observable<Integer> getStarSelected() {
        return starSelected;
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal is the only view type, and onCreateViewHolder checks it against RATING's
        // ordinal alone.
        return cards.get(position).getViewType().ordinal();
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // For example, a RATING card gets alert_card_rating, and any other view type gets
        // alert_card_item.
        int layout = viewType == AlertCard.ViewType.RATING.ordinal() ? R.layout.alert_card_rating : R.layout.alert_card_item;
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        AlertCard card = cards.get(position);
        holder.title.setText(card.getTitle());
        // The description is a string resource id, while the title is set as text.
        holder.description.setText(card.getDescriptionResource());

        if (card.getViewType() == AlertCard.ViewType.RATING) {
            RatingBar stars = holder.itemView.findViewById(R.id.alertCardStars);
            // Holders are recycled, so each bind replaces the listener. The fromUser check keeps
            // changes made in code from emitting, and the cast truncates, so 3.5 stars emits 3.
            stars.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
                if (fromUser) {
                    analytics.track("User rates the app in alert card");
                    starSelected.onNext((int) rating);
                }
            });
            holder.itemView.findViewById(R.id.alertCardNever).setOnClickListener(view -> never.onNext(card));
            // Returning here keeps rating cards from having the alert buttons wired.
            return;
        }

        // Each listener captures the card of this bind, so a rebound holder reports the card it
        // now shows.
        holder.itemView.findViewById(R.id.alertCardPrimary).setOnClickListener(view -> primaryButton.onNext(card));
        holder.itemView.findViewById(R.id.alertCardIgnore).setOnClickListener(view -> secondaryButton.onNext(card));
        View snooze = holder.itemView.findViewById(R.id.alertCardSnooze);
        // Non-snoozable cards hide the snooze view with GONE, so it takes no space in the row.
        snooze.setVisibility(card.isSnoozable() ? View.VISIBLE : View.GONE);
        snooze.setOnClickListener(view -> snoozeButton.onNext(card));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Only title and description are cached here; the other views are looked up on each bind.
     */
    static class CardHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView description;

        CardHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.alertCardTitle);
            description = itemView.findViewById(R.id.alertCardDescription);
        }
    }
}
