/*
 * Holds java.util.Formatter date patterns that all read argument 1 through the 1$ index. Each of
 * the five nested subclasses fixes one pattern and offers a shared INSTANCE, and callers read the
 * public pattern field.
 */
package app.format.mapper;

public abstract class DateFormat2 {

    public final String pattern;

    public static final class HourMeridiem extends DateFormat2 {

        public static final HourMeridiem INSTANCE = new HourMeridiem();

        public HourMeridiem() {
            // %tl is the 12-hour clock hour without padding and %tp the lowercase am/pm marker, so
            // 15:00 prints as "3 pm".
            super("%1$tl %1$tp");
        }
    }

    public static final class MonthName extends DateFormat2 {

        public static final MonthName INSTANCE = new MonthName();

        public MonthName() {
            super("%1$tB");
        }
    }

    public static final class HourOfDay extends DateFormat2 {

        public static final HourOfDay INSTANCE = new HourOfDay();

        public HourOfDay() {
            super("%1$tk");
        }
    }

    public static final class MonthAndDay extends DateFormat2 {

        public static final MonthAndDay INSTANCE = new MonthAndDay();

        public MonthAndDay() {
            // %tb is the short month name and %te the unpadded day, so March 7 prints as "Mar 7"
            // in an English locale.
            super("%1$tb %1$te");
        }
    }

    public static final class MonthShort extends DateFormat2 {

        public static final MonthShort INSTANCE = new MonthShort();

        public MonthShort() {
            super("%1$tb");
        }
    }

    public DateFormat2(String pattern) {
        this.pattern = pattern;
    }
}
