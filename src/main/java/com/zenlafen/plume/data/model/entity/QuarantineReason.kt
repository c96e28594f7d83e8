/*
 * Two quarantine reasons, which Gson reads and writes as "trust" and "fixed".
 */
package com.zenlafen.plume.data.model.entity

import com.google.gson.annotations.SerializedName

enum class QuarantineReason {
	@SerializedName("trust")
	TRUST,

	@SerializedName("fixed")
	FIXED
}
