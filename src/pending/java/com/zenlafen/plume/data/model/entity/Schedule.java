/*
 * Models a recurring schedule: a list of time intervals, start and end time strings, and a list of
 * days of week. DayOfWeek pairs each day with a number from 1 for Mon to 7 for Sun, a short code
 * and string resource ids. It offers lookups by number or code and builds localized names through
 * a Context. Schedule is Serializable, so its lists and TimeInterval elements must also be
 * serializable for Java serialization to succeed.
 */
package com.zenlafen.plume.data.model.entity;

import android.content.Context;
import android.text.TextUtils;

import com.zenlafen.plume.iguana.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class Schedule implements Serializable {

    public enum DayOfWeek {
        Mon("Mon", 1, R.string.weekday_monday, R.string.weekday_monday_abbr),
        Tue("Tue", 2, R.string.weekday_tuesday, R.string.weekday_tuesday_abbr),
        Wed("Wed", 3, R.string.weekday_wednesday, R.string.weekday_wednesday_abbr),
        Thu("Thu", 4, R.string.weekday_thursday, R.string.weekday_thursday_abbr),
        Fri("Fri", 5, R.string.weekday_friday, R.string.weekday_friday_abbr),
        Sat("Sat", 6, R.string.weekday_saturday, R.string.weekday_saturday_abbr),
        Sun("Sun", 7, R.string.weekday_sunday, R.string.weekday_sunday_abbr);

        public String name;
        public int value;
        public int nameRes;
        public int nameAbbrRes;

        /**
         * Fixed groupings built with Arrays.asList: Monday to Friday in WEEKDAYS and Saturday and
         * Sunday in WEEKENDS. These lists can't grow or shrink, and add or remove throws
         * UnsupportedOperationException.
         */
        public static final List<DayOfWeek> WEEKDAYS = Arrays.asList(Mon, Tue, Wed, Thu, Fri);
        public static final List<DayOfWeek> WEEKENDS = Arrays.asList(Sat, Sun);

        DayOfWeek(String name, int value, int nameRes, int nameAbbrRes) {
            this.name = name;
            this.value = value;
            this.nameRes = nameRes;
            this.nameAbbrRes = nameAbbrRes;
        }

        /**
         * Maps the numbers 1 to 7 onto Mon to Sun, matching each constant's value field; anything
         * else, such as 0 or 8, returns null.
         */
        public static DayOfWeek findByInt(int value) {
            switch (value) {
                case 1:
                    return Mon;
                case 2:
                    return Tue;
                case 3:
                    return Wed;
                case 4:
                    return Thu;
                case 5:
                    return Fri;
                case 6:
                    return Sat;
                case 7:
                    return Sun;
                default:
                    return null;
            }
        }

        /**
         * Matches against each constant's name field; TextUtils.equals tolerates null, so a null
         * or unknown string such as "mon" returns null.
         */
        public static DayOfWeek findByString(String name) {
            if (TextUtils.equals(name, Mon.name)) {
                return Mon;
            } else if (TextUtils.equals(name, Tue.name)) {
                return Tue;
            } else if (TextUtils.equals(name, Wed.name)) {
                return Wed;
            } else if (TextUtils.equals(name, Thu.name)) {
                return Thu;
            } else if (TextUtils.equals(name, Fri.name)) {
                return Fri;
            } else if (TextUtils.equals(name, Sat.name)) {
                return Sat;
            } else if (TextUtils.equals(name, Sun.name)) {
                return Sun;
            } else {
                return null;
            }
        }

        /**
         * Takes the first three characters of the localized full name, so "Monday" becomes "Mon";
         * a translation shorter than three characters makes substring throw
         * StringIndexOutOfBoundsException.
         */
        public String getDisplayShortName(Context context) {
            return getDisplayFullName(context).substring(0, 3);
        }

        public String getDisplayFullName(Context context) {
            return context.getString(nameRes);
        }

    }

    /**
     * These fields are read and written directly by Schedule$$Parcelable, which keeps null lists
     * as null and empty lists as empty.
     */
    public List<TimeInterval> times;
    public String startTime;
    public String endTime;
    public List<DayOfWeek> daysOfWeek;

}
