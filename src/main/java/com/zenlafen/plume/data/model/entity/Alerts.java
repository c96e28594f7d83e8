package com.zenlafen.plume.data.model.entity;

import com.zenlafen.plume.domain.entity.node.Node;

import java.util.List;

/**
 * The alerts section of the home facade: the devices and the nodes that carry alerts.
 */
public class Alerts {
    public List<UserDevice> devices;
    public List<Node> nodes;
}
