package ui0;

import com.zenlafen.plume.domain.entity.alert.AlertCard;
import com.zenlafen.plume.iguana.R;

/**
 * How an alert card's priority colours the alert badge, and the analytics event that tells a card
 * was seen.
 */
public final class AlertCardUtils {

    private AlertCardUtils() {
    }

    public static int getBadgeBackground(AlertCard.Priority priority) {
        return priority == AlertCard.Priority.HIGH ? R.drawable.alert_badge_high : R.drawable.alert_badge_low;
    }

    public static int getBadgeTextColor(AlertCard.Priority priority) {
        return priority == AlertCard.Priority.HIGH ? R.color.alert_badge_text_high : R.color.alert_badge_text_low;
    }

    /**
     * One event per card type, e.g. "Viewed Anomaly Detected Alert Card" for ANOMALY_DETECTED.
     */
    public static String getAnalyticsEvent(AlertCard card) {
        StringBuilder name = new StringBuilder();
        for (String word : card.getType().name().split("_")) {
            name.append(word.charAt(0)).append(word.substring(1).toLowerCase()).append(' ');
        }
        return "Viewed " + name + "Alert Card";
    }
}
