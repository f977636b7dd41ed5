// Stand-in for app-compat's AppCompatActivity: getSupportActionBar() gives the action bar.
package androidx.appcompat.app;

public class AppCompatActivity extends androidx.fragment.app.FragmentActivity {
    public ActionBar getSupportActionBar() {
        android.app.ActionBar b = getActionBar();
        return b == null ? null : new ActionBar(b);
    }
}
