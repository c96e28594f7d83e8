@file:JvmName("TimeTemplateFormatter")

package formatting

import android.content.Context
import com.zenlafen.plume.domain.entity.device.Freeze
import com.zenlafen.plume.domain.entity.device.Schedule
import com.zenlafen.plume.domain.entity.device.TimeTemplate
import com.zenlafen.plume.iguana.R
import session.AccountSession
import java.text.SimpleDateFormat
import java.util.Locale

// The texts of a device's freeze templates, as the freeze card shows them.

/** The first enabled template that freezes (the suspend template only pauses the others), or null. */
fun TimeTemplate.Companion.activeTemplate(templates: List<TimeTemplate>?): TimeTemplate? =
    cleanedTemplates(templates).firstOrNull()

/** The enabled templates that freeze, in the cloud's order; the suspend template is left out. */
fun TimeTemplate.Companion.cleanedTemplates(templates: List<TimeTemplate>?): List<TimeTemplate> =
    templates.orEmpty().filter { it.enable && it.id != null && it.id != TimeTemplate.TemplateType.SUSPEND }

/** A recurring schedule can be suspended until its next start; a one-off freeze cannot. */
fun TimeTemplate.showsAutoExpire(): Boolean = when (id) {
    TimeTemplate.TemplateType.BED_NIGHT, TimeTemplate.TemplateType.SCHOOL_NIGHTS, TimeTemplate.TemplateType.CUSTOM -> true
    else -> false
}

/** The template's name with its hours when it has any ("Bedtime, 9:00 PM – 7:00 AM"). */
fun TimeTemplate.templateDescription(context: Context, timeFormat: String?): String {
    val name = context.getString(
        when (id) {
            TimeTemplate.TemplateType.UNTIL_MIDNIGHT -> R.string.freeze_template_until_midnight
            TimeTemplate.TemplateType.FOREVER -> R.string.freeze_template_forever
            TimeTemplate.TemplateType.BED_NIGHT -> R.string.freeze_template_bedtime
            TimeTemplate.TemplateType.SCHOOL_NIGHTS -> R.string.freeze_template_school_nights
            TimeTemplate.TemplateType.GATEWAY_MANAGED -> R.string.freeze_template_gateway
            else -> R.string.freeze_template_custom
        }
    )
    val first = schedules?.firstOrNull()?.hours() ?: return name
    return context.getString(R.string.freeze_schedule_times, name, formatHour(first.first, timeFormat, null), formatHour(first.second, timeFormat, null))
}

/** Each template in force, one a line. */
fun TimeTemplate.Companion.scheduleDescription(templates: List<TimeTemplate>, context: Context, settings: AccountSession): String =
    templates.joinToString("\n") { it.templateDescription(context, settings.getTimeFormat()) }

/** A custom template with at least one schedule. */
fun TimeTemplate.Companion.hasCustomTemplates(templates: List<TimeTemplate>): Boolean =
    templates.any { it.id == TimeTemplate.TemplateType.CUSTOM && !it.schedules.isNullOrEmpty() }

/** Every schedule of the custom templates, one a line: its days, then its hours. */
fun TimeTemplate.Companion.customTemplatesInfo(templates: List<TimeTemplate>, context: Context, timeFormat: String?, locale: Locale?): String =
    templates.filter { it.id == TimeTemplate.TemplateType.CUSTOM }
        .flatMap { it.schedules.orEmpty() }
        .mapNotNull { schedule ->
            val (start, end) = schedule.hours() ?: return@mapNotNull null
            val days = schedule.daysOfWeek.orEmpty().joinToString(", ") { day ->
                // Monday (0) is Calendar's 2, Sunday (6) its 1.
                java.text.DateFormatSymbols.getInstance(locale ?: Locale.getDefault()).shortWeekdays[(day.ordinal + 1) % 7 + 1]
            }
            context.getString(R.string.freeze_custom_info_line, days, formatHour(start, timeFormat, locale), formatHour(end, timeFormat, locale))
        }
        .joinToString("\n")

/** What keeps the device frozen now: a timed freeze's end, else the first template in force. */
fun TimeTemplate.Companion.frozenDescription(freeze: Freeze, templates: List<TimeTemplate>, context: Context, timeFormat: String?, locale: Locale?): String =
    if (freeze.autoExpire?.enable == true) freeze.autoExpireDescription(context, false, timeFormat, locale)
    else templates.firstOrNull()?.templateDescription(context, timeFormat).orEmpty()

/** A schedule's start and end ("21:00"), from its own fields or its first interval. */
private fun Schedule.hours(): Pair<String, String>? {
    val start = startTime ?: times?.firstOrNull()?.start ?: return null
    val end = endTime ?: times?.firstOrNull()?.end ?: return null
    return start to end
}

/** "21:00" as the user's clock shows it: unchanged on a 24-hour clock, else "9:00 PM". */
internal fun formatHour(hour: String, timeFormat: String?, locale: Locale?): String {
    val time = runCatching { SimpleDateFormat("HH:mm", Locale.US).parse(hour) }.getOrNull() ?: return hour
    val pattern = if (timeFormat == utils.TimeLabelFormatter.FORMAT_24H) "HH:mm" else "h:mm a"
    return SimpleDateFormat(pattern, locale ?: Locale.getDefault()).format(time)
}
