package app.rating.events;

import android.support.v4.media.c_2;

import events.Event;

import textutils.ToStringBuilderKt;

/**
 * Value event: events with equal ratings are equal and hash alike, so they are interchangeable.
 */
public final class RatedCardEvent implements Event {

    public final int rating;

    public RatedCardEvent(int rating) {
        this.rating = rating;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RatedCardEvent) && this.rating == ((RatedCardEvent) obj).rating;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.rating);
    }

    public final String toString() {
        return ToStringBuilderKt.closeToString(c_2.a("RatedCardEvent(rating="), this.rating, ')');
    }
}
