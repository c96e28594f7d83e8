/*
 * Holds the data for one alert card: resource numbers, text, the wrapped Alert, the card's view
 * type and priority, and a snooze flag. Cards are equal and hash alike by id alone. ViewType pairs
 * each kind of card with a layout resource, and Priority pairs each level with a badge drawable
 * and a font colour.
 */
package com.zenlafen.plume.notification.alert;

import com.zenlafen.plume.domain.entity.alert.Alert;
import com.zenlafen.plume.iguana.R;

public class AlertCard {
    public int icon;
    public int image = 0;
    public int primaryButtonText;
    public int secondaryButtonText = 0;
    public Priority priority;
    public Alert alert;
    /**
     * Defaults to the alert_card layout; analyticsViewTag and isSnoozable also start with values,
     * while priority and alert stay null until set.
     */
    public ViewType viewType = ViewType.ALERT;
    public String descriptionResource;
    public String id;
    public String title;
    public String analyticsViewTag = "System - View Alert Card";
    public boolean isSnoozable = true;

    @Override
    public boolean equals(Object obj) {
        // Compares ids only, so two cards with the same id are equal even if every other field
        // differs; the id of this card must be non-null.
        return obj instanceof AlertCard && id.equals(((AlertCard) obj).id);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the id, so the id must be set before a card goes into a
        // hash-based collection.
        return id.hashCode();
    }

    /**
     * Maps each card kind to the layout resource it is shown with.
     */
    public enum ViewType {
        ALERT(R.layout.alert_card),
        RATING(R.layout.ratings_card);

        public int layout;

        ViewType(int layout) {
            this.layout = layout;
        }

        public int getLayout() {
            return layout;
        }
    }

    /**
     * Maps each priority to the badge drawable and font colour resource that present it.
     */
    public enum Priority {
        LOW(R.drawable.low_priority_alert_badge, R.color.low_priority_font),
        HIGH(R.drawable.high_priority_alert_badge, R.color.high_priority_font);

        public int badgeDrawable;
        public int fontColor;

        Priority(int badgeDrawable, int fontColor) {
            this.badgeDrawable = badgeDrawable;
            this.fontColor = fontColor;
        }

        public int getBadgeDrawable() {
            return badgeDrawable;
        }

        public int getFontColor() {
            return fontColor;
        }
    }
}
