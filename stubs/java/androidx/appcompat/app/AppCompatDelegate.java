// Stand-in for app-compat's AppCompatDelegate: content goes straight to the activity's Window.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

public class AppCompatDelegate {
    final Activity c;

    AppCompatDelegate(Activity c) {
        this.c = c;
    }

    public static void setCompatVectorFromResourcesEnabled(boolean vectors) {
    }

    public static AppCompatDelegate create(Activity a, Object callback) {
        return new AppCompatDelegateImpl(a);
    }

    public MenuInflater getMenuInflater() {
        return new MenuInflater(c);
    }

    public void onCreate(Bundle b) {
    }

    public void onConfigurationChanged(Configuration f) {
    }

    public void setTitle(CharSequence t) {
    }

    public void setContentView(View v) {
        c.getWindow().setContentView(v);
    }

    public void addContentView(View v, ViewGroup.LayoutParams p) {
        c.getWindow().addContentView(v, p);
    }

    public void installViewFactory() {
    }

    public void setContentView(int id) {
        c.getWindow().setContentView(id);
    }

    public void setContentView(View v, ViewGroup.LayoutParams p) {
        c.getWindow().setContentView(v, p);
    }

    public void onDestroy() {
    }

    public void onStop() {
    }
}
