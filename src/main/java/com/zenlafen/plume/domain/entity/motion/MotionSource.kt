/*
 * Data record identified by id, tagged with one of three kinds; only sourceTimeStamp can change
 * after construction.
 */
package com.zenlafen.plume.domain.entity.motion

data class MotionSource(
    val name: String,
    val type: Type,
    val icon: String?,
    var sourceTimeStamp: Long,
    val id: String,
    val radios: List<String>? = null,
    val roomName: String? = null
) {

    enum class Type {
        NODE,
        DEVICE,
        ROOM
    }
}
