/*
 * Four node-search statuses, from looking for nodes to none remaining.
 */
package com.galdenix.residential.presentation.locateandnamenode.model;

public enum LocateNodeStatusPresentationModel {
    LookingForNodes,
    LookingForRemainingNodes,
    NearbyNodeFound,
    NoRemainingNodes
}
