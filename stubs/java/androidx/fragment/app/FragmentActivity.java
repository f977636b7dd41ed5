// Stand-in for fragment's FragmentActivity: an Activity with one fragment manager.
package androidx.fragment.app;

public class FragmentActivity extends android.app.Activity {
    private FragmentManager m;

    public FragmentManager getSupportFragmentManager() {
        if (m == null) m = new FragmentManagerImpl(this);
        return m;
    }
}
