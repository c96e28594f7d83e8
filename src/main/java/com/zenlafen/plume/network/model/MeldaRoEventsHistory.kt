package com.zenlafen.plume.network.model

/**
 * The motion events history that CustomerApi reads. Nothing in the build reads its fields yet.
 */
class MeldaRoEventsHistory
