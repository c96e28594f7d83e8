package app.networktraffic;

import com.galdenix.networktraffic.priority.datasource.networkawareness.model.EnableNetworkTrafficPriorityRequestApiModel;

import io.reactivex.a_2;

public final class NetworkTrafficPriorityRequestMapper extends a_2 {
    @Override
    public final Object e(Object obj) {
        EnableNetworkTrafficPriorityRequestApiModel.Mode mode;
        if (((Boolean) obj).booleanValue()) {
            mode = EnableNetworkTrafficPriorityRequestApiModel.Mode.ENABLE;
        } else {
            mode = EnableNetworkTrafficPriorityRequestApiModel.Mode.DISABLE;
        }
        return new EnableNetworkTrafficPriorityRequestApiModel(mode);
    }
}
