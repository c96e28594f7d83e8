/*
 * Holds a schedule template: an enable flag, standard and custom Schedule lists, a display name
 * and a TemplateType id. Static helpers pick the active template from a list and turn it into
 * display text. getScheduledTemplates filters the enabled templates, and getFrozenDisplaySchedule
 * and getDisplaySchedule both describe only the first of them, chosen by id. UNTIL_MIDNIGHT and
 * FOREVER give a fixed name, CUSTOM gives a day summary built from getDaysOfWeek, and the other
 * types give the formatted start and end of their first schedule. TemplateType links each JSON
 * name, read through Gson's @SerializedName, to a string resource.
 */
package com.zenlafen.plume.data.model.entity;

import android.content.Context;

import com.zenlafen.plume.iguana.R;

import com.google.gson.annotations.SerializedName;
import shared.core.base.settings.DisplayPreferences;
import shared.core.base.util.DateUtils2;
import shared.core.base.util.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class TimeTemplate implements Serializable {

    public boolean enable;
    public boolean deleteAllExceptSuspend;
    public List<Schedule> schedules;
    public List<Schedule> customSchedules;

    public String name;

    public TemplateType id;

    /**
     * Compares with == since ids are enum constants; returns the first matching index, or -1 when
     * the list or type is null or nothing matches.
     */
    public static int findTemplateIndexByTemplateType(final List<TimeTemplate> timeTemplates,
                                                          final TimeTemplate.TemplateType templateType) {
        if (timeTemplates == null || templateType == null) {
            return -1;
        }
        for (int i = 0; i < timeTemplates.size(); i++) {
            if (timeTemplates.get(i).id == templateType) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Requires a non-null id; a null id throws NullPointerException here.
     */
    public String getName(Context context) {
        return context.getString(id.getNameRes());
    }

    public enum TemplateType {
        @SerializedName("residentialGwManaged")
        GATEWAY_MANAGED("residentialGwManaged", R.string.gateway_managed_template_name),
        @SerializedName("untilMidnight")
        UNTIL_MIDNIGHT("untilMidnight", R.string.until_end_of_day),
        @SerializedName("forever")
        FOREVER("forever", R.string.indefinitely),
        @SerializedName("schoolNights")
        SCHOOL_NIGHTS("schoolNights", R.string.school_nights),
        @SerializedName("bedTime")
        BED_NIGHT("bedTime", R.string.bed_time),
        @SerializedName("suspend")
        SUSPEND("suspend", R.string.freeze_suspend),
        @SerializedName("custom")
        CUSTOM("custom", R.string.freeze_custom);

        /**
         * nameRes is mutable through changeNameRes, and since each enum constant is a single
         * shared instance, a change applies to every template of that type for the rest of the
         * process.
         */
        public int nameRes;
        public String serializedName;

        TemplateType(final String serializedName, final int nameRes) {
            this.serializedName = serializedName;
            this.nameRes = nameRes;
        }

        public void changeNameRes(int nameRes) {
            this.nameRes = nameRes;
        }

        public String serializedName() {
            return serializedName;
        }

        public int getNameRes() {
            return nameRes;
        }
    }

    /**
     * Always returns a new list, empty for null input, keeping the input order.
     */
    public static List<TimeTemplate> getScheduledTemplates(List<TimeTemplate> timeTemplates) {
        List<TimeTemplate> scheduledTemplates = new ArrayList<>();
        if (timeTemplates != null) {
            for (TimeTemplate timeTemplate : timeTemplates) {
                if (timeTemplate.enable) {
                    scheduledTemplates.add(timeTemplate);
                }
            }
        }
        return scheduledTemplates;
    }

    /**
     * Returns 0 both when nothing is enabled and when the first item is enabled, and also for an
     * empty list; a null list throws.
     */
    public static int getSelectedTemplate(List<TimeTemplate> models) {
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).enable) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns the first enabled template itself, or null when none is enabled.
     */
    public static TimeTemplate getSelectedTemplateName(List<TimeTemplate> models) {
        for (TimeTemplate timeTemplate : models) {
            if (timeTemplate.enable) {
                return timeTemplate;
            }
        }
        return null;
    }

    public static String getFrozenDisplaySchedule(Freeze freeze,
                                                  List<TimeTemplate> timeTemplates,
                                                  Context context,
                                                  Locale locale,
                                                  String timezone) {
        // With no enabled template, or with auto-expire on in the freeze, the text comes from the
        // freeze's own auto-expire description instead of a template.
        if (ListUtils.isNullOrEmpty(getScheduledTemplates(timeTemplates)) || freeze.isAutoExpiredEnabled()) {
            return freeze.getAutoExpiredDescription(context, false, locale, timezone);
        }
        TimeTemplate grandTemplate = getScheduledTemplates(timeTemplates)
                .get(0);
        if (grandTemplate.id == TemplateType.UNTIL_MIDNIGHT
                || grandTemplate.id == TemplateType.FOREVER) {
            return grandTemplate.getName(context);
        }
        if (grandTemplate.id == TemplateType.CUSTOM) {
            if (ListUtils.isNullOrEmpty(grandTemplate.customSchedules)) {
                return grandTemplate.getName(context);
            }

            // a full week counts as both weekdays and weekends
            HashSet<Schedule.DayOfWeek> daysOfWeek =
                    getDaysOfWeek(grandTemplate.customSchedules);
            // Example: days exactly matching the five in WEEKDAYS set isWeekDays, so isEveryDay is
            // true and isWeekends false, giving the weekdays text; the two WEEKENDS days give the
            // weekends text; any other set falls through to the day list.
            boolean isWeekDays = daysOfWeek.containsAll(Schedule.DayOfWeek.WEEKDAYS)
                    && daysOfWeek.size() == 5;
            boolean isWeekends = daysOfWeek.containsAll(Schedule.DayOfWeek.WEEKENDS)
                    && daysOfWeek.size() == 2;
            // isEveryDay here means a full week or the weekday set; only the pair of flags at the
            // following if separates every day from weekdays.
            boolean isEveryDay = daysOfWeek.size() == 7
                    || isWeekDays;
            isWeekends = daysOfWeek.size() == 7
                    || isWeekends;

            if (isEveryDay && isWeekends) {
                return context.getString(R.string.custom_freeze_every_day);
            } else if (isEveryDay) {
                return context.getString(R.string.custom_freeze_weekdays);
            } else if (isWeekends) {
                return context.getString(R.string.custom_freeze_weekends);
            }

            // Remaining sets are sorted by DayOfWeek.value ascending and their short names joined
            // with single spaces, so days of value 3 and 1 show in the order 1, 3.
            List<Schedule.DayOfWeek> daysOfWeeks = new ArrayList<>(daysOfWeek);
            Collections.sort(daysOfWeeks, (dayOfWeek1, dayOfWeek2) ->
                    (dayOfWeek1.value - dayOfWeek2.value));
            List<String> shortNames = new ArrayList<>();
            for (Schedule.DayOfWeek dayOfWeek : daysOfWeeks) {
                shortNames.add(dayOfWeek.getDisplayShortName(context));
            }
            String allDaysSeparatedBySimpleSpace = ListUtils.join(" ", shortNames);
            return context.getString(R.string.custom_freeze_random_days, allDaysSeparatedBySimpleSpace);
        } else if (grandTemplate.id == TemplateType.GATEWAY_MANAGED) {
            return context.getString(R.string.gateway_managed_template_title);
        } else if (grandTemplate.id == TemplateType.CUSTOM) {
            return grandTemplate.getName(context);
        } else {
            // Every type not handled above, SUSPEND and BED_NIGHT included, ends here. It reads
            // the first time range of the first schedule, so schedules and its times must be
            // non-empty or get throws. Only SCHOOL_NIGHTS uses the school-nights format.
            String start = DateUtils2.formatTime(grandTemplate.schedules.get(0).times.get(0).start,
                    locale, timezone);
            String end = DateUtils2.formatTime(grandTemplate.schedules.get(0).times.get(0).end,
                    locale, timezone);
            if (grandTemplate.id == TemplateType.SCHOOL_NIGHTS) {
                return context.getString(R.string.school_nights_schedule,
                        grandTemplate.getName(context), start, end);
            } else {
                return context.getString(R.string.bed_times_schedule,
                        grandTemplate.getName(context), start, end);
            }
        }
    }

    /**
     * Follows getFrozenDisplaySchedule without the freeze fallback or the GATEWAY_MANAGED branch,
     * taking locale and timezone from displayPreferences. With no enabled template, get(0) throws
     * IndexOutOfBoundsException, and GATEWAY_MANAGED falls into the time-range branch.
     */
    public static String getDisplaySchedule(List<TimeTemplate> timeTemplates,
                                            Context context,
                                            DisplayPreferences displayPreferences) {
        TimeTemplate scheduledTemplate = getScheduledTemplates(timeTemplates).get(0);
        if (scheduledTemplate.id == TemplateType.UNTIL_MIDNIGHT
                || scheduledTemplate.id == TemplateType.FOREVER) {
            return scheduledTemplate.getName(context);
        }
        if (scheduledTemplate.id == TemplateType.CUSTOM) {
            if (ListUtils.isNullOrEmpty(scheduledTemplate.customSchedules)) {
                return scheduledTemplate.getName(context);
            }

            // a full week counts as both weekdays and weekends
            HashSet<Schedule.DayOfWeek> daysOfWeek =
                    getDaysOfWeek(scheduledTemplate.customSchedules);
            boolean isWeekDays = daysOfWeek.containsAll(Schedule.DayOfWeek.WEEKDAYS)
                    && daysOfWeek.size() == 5;
            boolean isWeekends = daysOfWeek.containsAll(Schedule.DayOfWeek.WEEKENDS)
                    && daysOfWeek.size() == 2;
            boolean isEveryDay = daysOfWeek.size() == 7
                    || isWeekDays;
            isWeekends = daysOfWeek.size() == 7
                    || isWeekends;

            if (isEveryDay && isWeekends) {
                return context.getString(R.string.custom_freeze_every_day);
            } else if (isEveryDay) {
                return context.getString(R.string.custom_freeze_weekdays);
            } else if (isWeekends) {
                return context.getString(R.string.custom_freeze_weekends);
            }

            List<Schedule.DayOfWeek> daysOfWeeks = new ArrayList<>(daysOfWeek);
            Collections.sort(daysOfWeeks, (dayOfWeek1, dayOfWeek2) ->
                    (dayOfWeek1.value - dayOfWeek2.value));
            List<String> shortNames = new ArrayList<>();
            for (Schedule.DayOfWeek dayOfWeek : daysOfWeeks) {
                shortNames.add(dayOfWeek.getDisplayShortName(context));
            }
            String allDaysSeparatedBySimpleSpace = ListUtils.join(" ", shortNames);
            return context.getString(R.string.custom_freeze_random_days, allDaysSeparatedBySimpleSpace);
        } else {
            String start = DateUtils2.formatTime(scheduledTemplate.schedules.get(0).times.get(0).start,
                    displayPreferences.getLocale(),
                    displayPreferences.getTimezone());
            String end = DateUtils2.formatTime(scheduledTemplate.schedules.get(0).times.get(0).end,
                    displayPreferences.getLocale(),
                    displayPreferences.getTimezone());
            if (scheduledTemplate.id == TemplateType.SCHOOL_NIGHTS) {
                return context.getString(R.string.school_nights_schedule,
                        scheduledTemplate.getName(context), start, end);
            } else {
                return context.getString(R.string.bed_times_schedule,
                        scheduledTemplate.getName(context), start, end);
            }
        }
    }

    /**
     * A template with no custom schedules counts as scheduled every day; otherwise it is scheduled
     * today if any schedule's daysOfWeek holds the DayOfWeek that findByString maps today's string
     * to.
     */
    public boolean isScheduledForToday() {
        if (ListUtils.isNullOrEmpty(customSchedules)) {
            // should consider all days
            return true;
        }
        final String today = DateUtils2.getCurrentDayOfWeek();
        for (Schedule schedule : customSchedules) {
            if (schedule.daysOfWeek.contains(Schedule.DayOfWeek.findByString(today))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The HashSet counts a day found in several schedules only once, which the size checks in the
     * display methods rely on; customSchedules must be non-null.
     */
    public static HashSet<Schedule.DayOfWeek> getDaysOfWeek(List<Schedule> customSchedules) {
        HashSet<Schedule.DayOfWeek> daysOfWeek = new HashSet<>();
        for (Schedule schedule : customSchedules) {
            daysOfWeek.addAll(schedule.daysOfWeek);
        }
        return daysOfWeek;
    }
}
