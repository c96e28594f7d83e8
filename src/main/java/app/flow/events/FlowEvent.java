/*
 * Marks flow events as a GlobalDestinationMapper subtype without adding any members.
 */
package app.flow.events;

import navigation.GlobalDestinationMapper;

public interface FlowEvent extends GlobalDestinationMapper {
}
