// Stand-in for app-compat's AppCompatDelegateImpl (shrunk name b.b.k.k): l() picks up the window's action bar as i_2.
package b.b.k;

public class k extends j {
    public a_2 i_2;

    k(android.app.Activity c) {
        super(c);
    }

    public void h() {
    }

    public void l() {
        android.app.ActionBar b = c.getActionBar();
        if (b != null) i_2 = new a_2(b);
    }
}
