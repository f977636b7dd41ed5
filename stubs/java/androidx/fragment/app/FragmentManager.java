// Stand-in for fragment's FragmentManager: its activity and back stack of shown dialogs.
package androidx.fragment.app;

import java.util.ArrayList;

public abstract class FragmentManager {
    public final FragmentActivity activity;
    final ArrayList<DialogFragment> backStack = new ArrayList<>();

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }
}
