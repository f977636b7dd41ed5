// Stand-in for fragment's FragmentActivity (shrunk name b.k.a.d): an Activity with one fragment manager.
package b.k.a;

public class d extends android.app.Activity {
    private j m;

    public j f() {
        if (m == null) m = new k(this);
        return m;
    }
}
