// Stand-in for app-compat's AppCompatDelegateImpl: initWindowDecorActionBar() picks up the window's action bar as mActionBar.
package androidx.appcompat.app;

public class AppCompatDelegateImpl extends AppCompatDelegate {
    public ActionBar mActionBar;

    AppCompatDelegateImpl(android.app.Activity c) {
        super(c);
    }

    public void ensureSubDecor() {
    }

    public void initWindowDecorActionBar() {
        android.app.ActionBar b = c.getActionBar();
        if (b != null) mActionBar = new ActionBar(b);
    }
}
