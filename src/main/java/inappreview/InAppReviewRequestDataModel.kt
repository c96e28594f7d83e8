/*
 * Serializable record of the last review timestamp in milliseconds and app version. The explicit
 * serial name fixes the class's serialized name regardless of its package.
 */
package inappreview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.residential.data.inappreview.model.InAppReviewRequestDataModel")
data class InAppReviewRequestDataModel(
	val lastReviewedTimestampMillis: Long,
	val lastReviewedAppVersion: String
)
