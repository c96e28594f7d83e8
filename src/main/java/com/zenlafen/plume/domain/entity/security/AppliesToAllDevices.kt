package com.zenlafen.plume.domain.entity.security

/**
 * Which security policy options a location applies to all of its devices. Nothing in the build reads its fields yet.
 */
class AppliesToAllDevices
