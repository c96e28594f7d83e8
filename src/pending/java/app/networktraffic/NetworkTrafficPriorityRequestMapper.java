/*
 * Turns a boolean flag into a request model asking to enable or disable network traffic priority.
 */
package app.networktraffic;

import com.galdenix.networktraffic.priority.datasource.networkawareness.model.EnableNetworkTrafficPriorityRequestApiModel;

import io.reactivex.DataToApiMapper;

public final class NetworkTrafficPriorityRequestMapper extends DataToApiMapper {
    @Override
    public final Object mapInternal(Object obj) {
        EnableNetworkTrafficPriorityRequestApiModel.Mode mode;
        // The input must be a Boolean: null throws NullPointerException on unboxing, and any other
        // type throws ClassCastException.
        if (((Boolean) obj).booleanValue()) {
            mode = EnableNetworkTrafficPriorityRequestApiModel.Mode.ENABLE;
        } else {
            mode = EnableNetworkTrafficPriorityRequestApiModel.Mode.DISABLE;
        }
        return new EnableNetworkTrafficPriorityRequestApiModel(mode);
    }
}
