package common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.AppComponentHolder;

/**
 * An activity that shows data it loads: it loads when it resumes (each time while refreshing is
 * enabled, else until a first value came), and each loaded value reaches {@link #onNodesLoaded}.
 * Its injected fields are filled by the app's component, and its context takes the app's
 * language.
 */
public abstract class BaseDataActivity<T> extends AppCompatActivity {

    private boolean refreshEnabled = true;
    private View contentView;
    private T data;

    /** The layout that the default content view inflates. */
    public abstract int getLayoutId();

    /** Starts loading; the result comes back through {@link #setData}. */
    public abstract void loadData();

    /** Shows data that was loaded in the content view. */
    public abstract void onNodesLoaded(View view, T data);

    /** The screen's content, inflated into the activity's container. */
    public View createContentView(ViewGroup container) {
        return LayoutInflater.from(this).inflate(getLayoutId(), container, false);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppComponentHolder.getInstance().wrapContext(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppComponentHolder.appComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    /** Makes the content view the activity's content. */
    public void setUpContentView() {
        FrameLayout container = new FrameLayout(this);
        contentView = createContentView(container);
        container.addView(contentView);
        setContentView(container);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshEnabled || data == null) {
            loadData();
        }
    }

    public void setData(T data) {
        this.data = data;
        onNodesLoaded(contentView, data);
    }

    /** The data last loaded, or null before the first load. */
    public T getData() {
        return data;
    }

    /** Whether the data loads again each time the screen resumes. */
    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    /** The screen is neither finishing nor destroyed, so it may still start the next one. */
    public boolean isActive() {
        return !isFinishing() && !isDestroyed();
    }
}
