// Stand-in for fragment's FragmentActivity: an Activity with one fragment manager.
package androidx.fragment.app;

public class FragmentActivity extends android.app.Activity {
    private FragmentManager manager;

    public FragmentManager getSupportFragmentManager() {
        if (manager == null) manager = new FragmentManagerImpl(this);
        return manager;
    }
}
