package app.networktraffic;

import com.galdenix.networktraffic.priority.datasource.networkawareness.model.PriorityEnablementRequestApiModel;
import com.galdenix.networktraffic.priority.datasource.networkawareness.model.PriorityEnablementState;

import io.reactivex.a_2;

public final class PriorityEnablementMapper extends a_2 {
    @Override
    public final Object e(Object obj) {
        PriorityEnablementState priorityEnablementState;
        if (((Boolean) obj).booleanValue()) {
            priorityEnablementState = PriorityEnablementState.ENABLE;
        } else {
            priorityEnablementState = PriorityEnablementState.DISABLE;
        }
        return new PriorityEnablementRequestApiModel(priorityEnablementState);
    }
}
