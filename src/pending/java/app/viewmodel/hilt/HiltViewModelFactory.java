/*
 * Creates ViewModels by routing each requested class either to a Hilt creator or to a delegate
 * factory, depending on whether its class name is in a known set. On the Hilt path, the creator
 * fills a ViewModelBuilder with the SavedStateHandle and a fresh ViewModelCloseables. It then
 * builds a ViewModelComponentImpl, looks up its provider map and takes the provider keyed by class
 * name. The closeables object is registered on the new ViewModel so its listeners run when that
 * ViewModel is cleared.
 */
package app.viewmodel.hilt;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import builders.ViewModelBuilder;

import entrypoint.EntryPointLookup;

import extras.ViewModelCreationExtras;

import features.FeatureModule;

import graph.ViewModelBuilderImpl;
import graph.ViewModelComponentImpl;

import inject.InstanceProvider;

import modules.ComponentModule;

import text.TypeErrorMessages;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Names are compared with Class.getName, so they must use the same form as the provider map
     * keys. Nested classes, for example, appear as a.B$C.
     */
    public final Set<String> hiltViewModelClasses;

    public final ViewModelProvider.Factory delegateFactory;

    public final HiltViewModelFactory.HiltViewModelCreator creator;

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Classes not in the set go to the delegate unchanged. Classes in the set never reach the
        // delegate, even when their provider is missing.
        return hiltViewModelClasses.contains(modelClass.getName()) ? creator.create(modelClass) : delegateFactory.create(modelClass);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass, ViewModelCreationExtras extras) {
        return hiltViewModelClasses.contains(modelClass.getName()) ? creator.create(modelClass, extras) : delegateFactory.create(modelClass, extras);
    }

    /**
     * The component must be a ViewModelBuilderImpl, because the creator casts it to that type on
     * every create call.
     */
    public HiltViewModelFactory(Set<String> hiltViewModelClasses, ViewModelProvider.Factory delegateFactory, ViewModelBuilder component) {
        this.hiltViewModelClasses = hiltViewModelClasses;
        this.delegateFactory = delegateFactory;
        this.creator = new HiltViewModelFactory.HiltViewModelCreator(component);
    }

    /**
     * Fetched as an entry point from each newly built component. Its map is keyed by ViewModel
     * class name.
     */
    public interface ViewModelMapProvider {

        Map<String, InstanceProvider<ViewModel>> viewModelProviders();

    }

    public static final class HiltViewModelCreator extends AbstractSavedStateViewModelFactory {

        public final ViewModelBuilder component;

        @Override
        public final <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
            // Each call gets its own closeables object, which ties cleanup to the single ViewModel
            // created here.
            ViewModelCloseables closeables = new ViewModelCloseables();
            ViewModelBuilderImpl builder = (ViewModelBuilderImpl) component;
            // A null handle throws NullPointerException before any builder field is changed.
            Objects.requireNonNull(handle);
            // The shared builder's fields are overwritten on each create and read back immediately
            // when the component is built on the next statement.
            builder.savedStateHandle = handle;
            builder.lifecycle = closeables;
            InstanceProvider<ViewModel> provider = ((HiltViewModelFactory.ViewModelMapProvider) EntryPointLookup.get(
                    new ViewModelComponentImpl(builder.appComponent, builder.retainedComponent, new ComponentModule(), new FeatureModule(), builder.savedStateHandle, builder.lifecycle),
                    HiltViewModelFactory.ViewModelMapProvider.class)).viewModelProviders().get(modelClass.getName());
            if (provider != null) {
                ViewModel viewModel = provider.get();
                // Registering closeAll makes the ViewModel run the collected cleared listeners
                // when it is cleared.
                viewModel.addCloseable(closeables::closeAll);
                return (T) viewModel;
            } else {
                // A class that is in the name set but absent from the provider map ends here with
                // an IllegalStateException naming that class.
                throw new IllegalStateException(TypeErrorMessages.withClassName(modelClass, new StringBuilder("Expected the @HiltViewModel-annotated class '"), "' to be available in the multi-binding of @HiltViewModelMap but none was found."));
            }
        }

        public HiltViewModelCreator(ViewModelBuilder component) {
            this.component = component;
        }

    }

}
