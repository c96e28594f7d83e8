/*
 * Screen whose reset button opens a warning dialog fragment instead of acting directly; callers
 * enter it through launch, and onCreate wires the button and then colours, titles and sets up the
 * toolbar.
 */
package com.zenlafen.plume.presentation.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cl0.BaseActivity;
import com.zenlafen.plume.presentation.fragments.DeletePodsWarningDialogFragment;

import com.google.android.material.button.MaterialButton;
import com.zenlafen.plume.iguana.R;

public class ResetAllPodsActivity extends BaseActivity {
    public final void showResetWarning() {
        // newInstance receives this activity, and the tag lets the fragment manager find the shown
        // dialog by name.
        DeletePodsWarningDialogFragment.newInstance(this).show(getSupportFragmentManager(), "RESET_WARNING_DIALOG");
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ResetAllPodsActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_reset_all_pods;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((MaterialButton) findViewById(R.id.Button_resetFactory)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResetAllPodsActivity.this.showResetWarning();
            }
        });
        setToolbarColors(R.color.text_primary, R.color.text_primary);
        setToolbarTitle(getString(R.string.delete_all_pods));
        setupToolbar();
    }
}
