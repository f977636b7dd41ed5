// Stand-in for app-compat's AppCompatActivity: getSupportActionBar() gives the action bar.
package androidx.appcompat.app;

public class AppCompatActivity extends b.k.a.d {
    public ActionBar getSupportActionBar() {
        android.app.ActionBar b = getActionBar();
        return b == null ? null : new ActionBar(b);
    }
}
