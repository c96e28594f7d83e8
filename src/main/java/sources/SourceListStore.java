/*
 * Store contract that exposes the current sources as a list of strings and offers a call to empty
 * it.
 */
package sources;

import java.util.List;

public interface SourceListStore {
    void clearSources();

    List<String> getSources();
}
