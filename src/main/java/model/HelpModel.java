package model;

/**
 * What a help card's binding layout reads (its variable 1). The modem help's cards are plain
 * layouts here, so it carries nothing of its own yet.
 */
public class HelpModel {
}
