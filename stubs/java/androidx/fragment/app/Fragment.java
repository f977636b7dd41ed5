// Stand-in for fragment's Fragment: host activity, its resources, its arguments, a child manager and view creation.
package androidx.fragment.app;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public FragmentActivity host;
    private FragmentManager childManager;
    private Bundle arguments;

    public FragmentActivity getActivity() {
        return host;
    }

    public Resources getResources() {
        // Unattached, this throws NullPointerException; the library throws IllegalStateException.
        return host.getResources();
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public FragmentManager getChildFragmentManager() {
        if (childManager == null) childManager = new FragmentManagerImpl(host);
        return childManager;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return null;
    }
}
