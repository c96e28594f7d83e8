/*
 * Holds a device's freeze state and can be serialized through kotlinx, Java serialization and
 * Gson, where `isFrozen` maps to "frozen". The `timeTemplates` getter builds the list on demand
 * and stores it back, so `getFrozenTemplate` and `isFrozenCalculated` always see a non-null list
 * that holds a Custom template.
 */
package com.zenlafen.plume.domain.entity.device

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Freeze(
    @SerializedName("frozen")
    var isFrozen: Boolean = false,
    var suspended: TimeTemplate? = null,
    var autoExpire: TimeoutAutoExpire? = null
) : java.io.Serializable {
    // Always contains a "Custom" template; one is added when missing
    var timeTemplates: ArrayList<TimeTemplate>? = null
        get() {
            // A null field turns into a new empty list, so the `!!` in `getFrozenTemplate` never
            // meets null.
            val templates = field ?: arrayListOf()
            // Templates match by id alone, so a template whose id is CUSTOM but whose name differs
            // counts as present.
            if (templates.firstOrNull { template -> template.id == TimeTemplate.TemplateType.CUSTOM } == null) {
                val customTimeTemplate = TimeTemplate().apply {
                    id = TimeTemplate.TemplateType.CUSTOM
                    deleteAllExceptSuspend = false
                    name = "Custom"
                    // The added template is disabled, so by itself it never makes the device
                    // frozen.
                    enable = false
                    schedules = arrayListOf()
                }
                templates.add(customTimeTemplate)
            }
            // Storing the list back keeps the added template, so later reads find it and do not
            // append another.
            field = templates
            return templates
        }

    fun getFrozenTemplate(): TimeTemplate? {
        // Returns the first enabled template in list order: if the second and third are enabled,
        // the second is returned.
        timeTemplates!!.forEach { timeTemplate ->
            if (timeTemplate.enable) {
                return timeTemplate
            }
        }
        return null
    }

    /**
     * Computed from templates and `autoExpire` alone and ignores the serialized `isFrozen` flag,
     * so the two can disagree.
     */
    val isFrozenCalculated: Boolean
        get() = getFrozenTemplate() != null || autoExpire?.enable == true
}
