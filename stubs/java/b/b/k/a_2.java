// Stand-in for app-compat's ActionBar (shrunk name b.b.k.a_2): wraps the framework action bar.
package b.b.k;

public class a_2 {
    final android.app.ActionBar b;

    a_2(android.app.ActionBar b) {
        this.b = b;
    }

    public void a(CharSequence title) {
        b.setTitle(title);
    }

    public void f(boolean up) {
        b.setDisplayHomeAsUpEnabled(up);
    }
}
