// Stand-in for fragment's FragmentPagerAdapter (shrunk name b.k.a.q): page count, page fragments and titles.
package b.k.a;

public abstract class q {
    public final j manager;

    public q(j manager) {
        this.manager = manager;
    }

    public abstract int a();

    public abstract androidx.fragment.app.Fragment c(int position);

    public CharSequence a(int position) {
        return null;
    }
}
