/*
 * View model whose initial state is the shared ApproveIpAddressInitialState and whose commands are
 * DialogCommand values, built on fresh ViewModelDependencies.
 */
package app.viewmodel;

import com.galdenix.common.presentation.viewmodel.BaseViewModel;

import approveipaddress.ApproveIpAddressInitialState;
import approveipaddress.DialogCommand;
import approveipaddress.ViewState;
import dependencies.ViewModelDependencies;

public final class DefaultStateViewModel extends BaseViewModel<ViewState, DialogCommand> {
    @Override
    public final ViewState initialState() {
        return ApproveIpAddressInitialState.INSTANCE;
    }

    public DefaultStateViewModel() {
        // Each instance gets its own new ViewModelDependencies object.
        super(new ViewModelDependencies());
    }

}
