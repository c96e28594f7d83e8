package base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.zenlafen.plume.iguana.R;

/**
 * A settings screen that is shown once its data has loaded: a {@link DataActivity} under the names
 * that its Java screens use. The toolbar stands above the content that {@link #createContentView}
 * makes; the content stays hidden until {@link #onDataLoaded} hands the loaded data to
 * {@link #bindFirmwareInfo}. A failed load shows as a snackbar and {@link #reload} tries again.
 * The toolbar's up arrow leaves the screen.
 */
public abstract class LoadableActivity extends DataActivity<Object> {

    /** The frame of the screen (toolbar and content); the screen's own layout is its content. */
    @Override
    public int getLayoutId() {
        return R.layout.activity_data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        findViewById(R.id.data_container).setVisibility(View.INVISIBLE);
        loadData();
    }

    @Override
    public View createView(ViewGroup container) {
        return createContentView(container);
    }

    public abstract View createContentView(ViewGroup parent);

    @Override
    public void bindItem(View view, Object item) {
        bindFirmwareInfo(view, item);
    }

    /** Binds the loaded data to the content view. */
    public abstract void bindFirmwareInfo(View view, Object item);

    /** Shows the content with the data just loaded. */
    public void onDataLoaded(Object item) {
        setItem(item);
        findViewById(R.id.data_container).setVisibility(View.VISIBLE);
    }

    public void showConnectionError(Throwable throwable) {
        handleConnectionError(throwable);
    }

    public void showError() {
        handleApiError();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Loads the data again. */
    public void reload() {
        refresh();
    }
}
