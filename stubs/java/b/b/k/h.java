// Stand-in for app-compat's AppCompatActivity (shrunk name b.b.k.h): i() gives the action bar.
package b.b.k;

public class h extends b.k.a.d {
    public a_2 i() {
        android.app.ActionBar b = getActionBar();
        return b == null ? null : new a_2(b);
    }
}
