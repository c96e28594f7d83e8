/*
 * Helpers for the add-nodes flow. One appends a context model's string form and a trailing
 * character to a builder; the other wraps a persistence Creator, built from the components and an
 * id, in a Provider.
 */
package onboarding.ui;

import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel;

import app.di4.ActivityComponentImpl;
import app.di4.PrimitivePersistenceDataAccessor;
import app.di4.ResidentialAppComponent;

import inject.Provider;

import providers.Providers;

public final class AddNodesUtils {

    /**
     * The model is appended via String.valueOf, so null adds "null". The builder keeps the
     * appended text, and its full contents are returned.
     */
    public static final String appendAddNodesContext(StringBuilder builder, AddNodesContextUiModel addNodesContextUiModel, char c) {
        builder.append(addNodesContextUiModel);
        builder.append(c);
        return builder.toString();
    }

    public static final Provider createModel(ResidentialAppComponent residentialAppComponent, ActivityComponentImpl activityComponentImpl, PrimitivePersistenceDataAccessor primitivePersistenceDataAccessor, int id) {
        return Providers.of(new PrimitivePersistenceDataAccessor.Creator<>(residentialAppComponent, activityComponentImpl, primitivePersistenceDataAccessor, id));
    }
}
