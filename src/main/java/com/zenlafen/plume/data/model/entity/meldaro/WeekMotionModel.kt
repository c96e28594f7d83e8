/*
 * Holds one timestamped motion sample whose density and state may be absent.
 */
package com.zenlafen.plume.data.model.entity.meldaro

import com.zenlafen.plume.domain.entities.MotionType

data class WeekMotionModel(val ts: Long, val motionDensity: Double?, val state: MotionType?)
