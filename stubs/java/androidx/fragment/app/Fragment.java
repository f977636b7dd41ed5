// Stand-in for fragment's Fragment: host activity, its resources, its arguments, a child manager and view creation.
package androidx.fragment.app;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public b.k.a.d host;
    private b.k.a.j m;
    private Bundle arguments;

    public b.k.a.d g() {
        return host;
    }

    public Resources q() {
        return host.getResources();
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public b.k.a.j j() {
        if (m == null) m = new b.k.a.k(host);
        return m;
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return onCreateView(inflater, container, state);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return null;
    }
}
