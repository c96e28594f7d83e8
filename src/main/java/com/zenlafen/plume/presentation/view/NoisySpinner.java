/*
 * A spinner that reports a selection again when the already-selected position is selected a second
 * time. It installs its own internal listener that records the last selection and forwards events
 * to a caller-supplied listener. setOnItemSelectedListener only swaps the forwarded-to listener,
 * so the internal one always stays in place. setSelection replays the recorded selection for an
 * unchanged position.
 */
package com.zenlafen.plume.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

public class NoisySpinner extends AppCompatSpinner {
    /**
     * The caller's listener. It may be null, in which case events are only recorded.
     */
    public AdapterView.OnItemSelectedListener userItemSelectedListener;
    /**
     * Recorded on each selection so setSelection can replay the event. Until the first selection
     * these are null and the id is 0.
     */
    public AdapterView<?> selectedParent;
    public View selectedView;
    public long selectedId;

    public NoisySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        installSelectionListener();
    }

    public final void installSelectionListener() {
        // Calls the superclass method directly, because this class's override only stores a
        // listener and would not install anything.
        super.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                selectedParent = parent;
                selectedView = view;
                selectedId = id;
                if (userItemSelectedListener != null) {
                    userItemSelectedListener.onItemSelected(parent, view, position, id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (userItemSelectedListener != null) {
                    userItemSelectedListener.onNothingSelected(parent);
                }
            }
        });
    }

    @Override
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener onItemSelectedListener) {
        // Replaces only the forwarded-to listener. Passing null stops forwarding but keeps
        // selection recording active.
        userItemSelectedListener = onItemSelectedListener;
    }


    @Override public void setSelection(int position) {
        // The platform spinner does not notify when the position is unchanged, so in that case the
        // recorded parent, view and id are sent to the listener directly. Any other position goes
        // through the normal path and reaches the listener through the internal wrapper.
        if (position == getSelectedItemPosition() && userItemSelectedListener != null) {
            userItemSelectedListener.onItemSelected(selectedParent, selectedView, position, selectedId);
        } else {
            super.setSelection(position);
        }
    }
}
