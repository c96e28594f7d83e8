/*
 * Converts a Boolean flag into a PriorityEnablementRequestApiModel: true becomes ENABLE and false
 * becomes DISABLE.
 */
package app.networktraffic;

import com.galdenix.networktraffic.priority.datasource.networkawareness.model.PriorityEnablementRequestApiModel;
import com.galdenix.networktraffic.priority.datasource.networkawareness.model.PriorityEnablementState;

import io.reactivex.DataToApiMapper;

public final class PriorityEnablementMapper extends DataToApiMapper {
    @Override
    public final Object mapInternal(Object obj) {
        PriorityEnablementState priorityEnablementState;
        // The input must be a Boolean: another type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        if (((Boolean) obj).booleanValue()) {
            priorityEnablementState = PriorityEnablementState.ENABLE;
        } else {
            priorityEnablementState = PriorityEnablementState.DISABLE;
        }
        return new PriorityEnablementRequestApiModel(priorityEnablementState);
    }
}
