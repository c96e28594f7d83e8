package com.zenlafen.plume.domain.entity.homefacade

/**
 * The topology (force graph) section of the home facade. Nothing in the build reads its fields yet.
 */
class ForceGraph
