package com.zenlafen.plume.domain.entity.security

/**
 * An entry of a security policy's anomaly whitelist or blacklist. Nothing in the build reads its fields yet.
 */
class AnomalyListItem
