// Stand-in for app-compat's AppCompatDelegateImpl: initWindowDecorActionBar() picks up the window's action bar as mActionBar.
package androidx.appcompat.app;

public class AppCompatDelegateImpl extends AppCompatDelegate {
    public ActionBar mActionBar;

    AppCompatDelegateImpl(android.app.Activity activity) {
        super(activity);
    }

    public void ensureSubDecor() {
    }

    public void initWindowDecorActionBar() {
        android.app.ActionBar bar = activity.getActionBar();
        if (bar != null) mActionBar = new ActionBar(bar);
    }
}
