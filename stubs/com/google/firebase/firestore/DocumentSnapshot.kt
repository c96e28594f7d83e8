// Stand-in for Cloud Firestore's document snapshot (no registry serves firebase-firestore): one document's fields as read.
package com.google.firebase.firestore

import com.google.gson.Gson
import com.google.gson.JsonElement

/** A document as read: its fields, or none when nothing was written under its path. */
class DocumentSnapshot internal constructor(val id: String, private val data: JsonElement?) {
    fun exists(): Boolean = data != null

    /** The fields as an object of [valueType], or null when the document does not exist. */
    fun <T> toObject(valueType: Class<T>): T? = data?.let { Gson().fromJson(it, valueType) }
}
