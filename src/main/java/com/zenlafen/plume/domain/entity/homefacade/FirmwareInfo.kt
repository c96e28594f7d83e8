package com.zenlafen.plume.domain.entity.homefacade

/**
 * The firmware section of the home facade. Nothing in the build reads its fields yet.
 */
class FirmwareInfo
