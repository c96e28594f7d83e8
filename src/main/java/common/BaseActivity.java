package common;

import androidx.appcompat.widget.Toolbar;

import com.zenlafen.plume.iguana.R;

/**
 * An activity of the app's base (its layout, language and injected fields) whose layout holds a
 * toolbar that becomes its action bar.
 */
public abstract class BaseActivity extends mj0.BaseActivity {

    /**
     * Makes the layout's toolbar the action bar, titled with the activity's title, with an up
     * arrow that goes back.
     */
    public void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
    }
}
