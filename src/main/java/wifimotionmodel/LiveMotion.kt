package wifimotionmodel

import com.galdenix.wifi.domain.meldaro.model.LiveMotionDomainModel

/** What the live motion stream emits. */
typealias LiveMotion = LiveMotionDomainModel
