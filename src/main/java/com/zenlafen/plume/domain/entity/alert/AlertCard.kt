/*
 * Describes one card in an alert list, which may wrap an Alert; cards with matching ids are equal,
 * so sets and maps treat them as one card.
 */
package com.zenlafen.plume.domain.entity.alert

open class AlertCard : java.io.Serializable {
    var id: String? = null
    var title: String? = null
    var descriptionResource: String? = null
    var viewType: ViewType = ViewType.ALERT
    var priority: Priority? = null
    var type: Type = Type.PLUME_DOWN
    var alert: Alert? = null
    var isSnoozable: Boolean = true

    override fun equals(other: Any?): Boolean {
        return id == (other as AlertCard?)?.id
    }

    /**
     * Matches equals because only the id contributes to the hash, and a null id hashes to 0.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    enum class ViewType {
        ALERT, RATING
    }

    enum class Type {
        PLUME_DOWN, RATING, NODE, ANOMALY_DETECTED, DEVICE, SMART_THINGS
    }

    enum class Priority {
        LOW, HIGH
    }
}
