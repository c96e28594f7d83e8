/*
 * Event that carries an integer rating; it is compared, hashed and printed by that value alone.
 */
package app.rating.events;


import events.Event;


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
        // The hash is the rating itself, so a rating of 4 hashes to 4.
        return Integer.hashCode(this.rating);
    }

    public final String toString() {
        return "RatedCardEvent(rating=" + this.rating + ')';
    }
}
