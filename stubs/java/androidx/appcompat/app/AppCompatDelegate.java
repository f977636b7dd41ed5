// Stand-in for app-compat's AppCompatDelegate: content goes straight to the activity's Window.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

public class AppCompatDelegate {
    final Activity activity;

    AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    public static void setCompatVectorFromResourcesEnabled(boolean vectors) {
    }

    public static AppCompatDelegate create(Activity activity, Object callback) {
        return new AppCompatDelegateImpl(activity);
    }

    public MenuInflater getMenuInflater() {
        return new MenuInflater(activity);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * Ignored here; app-compat's shows the title on its action bar.
     */
    public void setTitle(CharSequence title) {
    }

    public void setContentView(View view) {
        activity.getWindow().setContentView(view);
    }

    public void addContentView(View view, ViewGroup.LayoutParams params) {
        activity.getWindow().addContentView(view, params);
    }

    /**
     * Empty here; app-compat's sets an inflater factory that swaps in app-compat widgets.
     */
    public void installViewFactory() {
    }

    public void setContentView(int layoutResID) {
        activity.getWindow().setContentView(layoutResID);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        activity.getWindow().setContentView(view, params);
    }

    public void onDestroy() {
    }

    public void onStop() {
    }
}
