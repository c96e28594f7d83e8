/*
 * Analytics events for user rating, each carrying a fixed name and the default params. Subclasses
 * build the name by prefixing. HomeCardView events use one constant view name. UserRatingTap
 * prepends a tap prefix to an action string, so Rate(4) becomes "User Rating - Tap - Rate 4".
 */
package rating;

import app.analytics.AnalyticsEvent;
import analytics.params.AnalyticsParams;

import text.ToStringBuilderKt;

public abstract class UserRatingEvent implements AnalyticsEvent {
  public final String name;

  public abstract static class HomeCardView extends UserRatingEvent {

    public static final class HomeCardViewEvent extends HomeCardView {
      public static final HomeCardViewEvent INSTANCE = new HomeCardViewEvent();
    }

    public HomeCardView() {
      super("User Rating - View - Home Card");
    }
  }

  public abstract static class UserRatingTap extends UserRatingEvent {

    public static final class Rate extends UserRatingTap {
      public final int rating;

      public Rate(int rating) {
        super("Rate ".concat(String.valueOf(rating)));
        this.rating = rating;
      }

      @Override
      public final boolean equals(Object obj) {
        if (this == obj) {
          return true;
        }
        if (!(obj instanceof Rate)) {
          return false;
        }
        // Equality uses only the rating, since the name is derived from it.
        return this.rating == ((Rate) obj).rating;
      }

      @Override
      public final int hashCode() {
        return Integer.hashCode(this.rating);
      }

      @Override
      public final String toString() {
        return ToStringBuilderKt.appendAndBuild(new StringBuilder("Rate(rating="), this.rating, ')');
      }
    }

    public UserRatingTap(String action) {
      super("User Rating - Tap - ".concat(String.valueOf(action)));
    }
  }

  public UserRatingEvent(String name) {
    this.name = name;
  }

  @Override
  public final AnalyticsParams getParams() {
    // Every event reports the same default params; only the name differs between events.
    return AnalyticsEvent.Companion.defaultParams();
  }

  @Override
  public final String getName() {
    return this.name;
  }
}
