/*
 * Preference key for a SourcesDataModel, named sources, built with null as its second argument and
 * shared via instance.
 */
package sources;

import sourcesmodel.SourcesDataModel;

public final class SourcesKey extends preferences.PreferenceKey<SourcesDataModel> {

    public static final SourcesKey instance = new SourcesKey();

    public SourcesKey() {
        super("sources", null);
    }

}
