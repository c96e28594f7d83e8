/*
 * Stateless SourceType with no members of its own, shared through a static instance.
 */
package sessionprovider;

import source.SourceType;

public final class SessionSource implements SourceType {

    public static final SessionSource instance = new SessionSource();

}
