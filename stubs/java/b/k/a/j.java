// Stand-in for fragment's FragmentManager (shrunk name b.k.a.j): its activity and back stack of shown dialogs.
package b.k.a;

import java.util.ArrayList;

public abstract class j {
    public final d activity;
    final ArrayList<c_2> backStack = new ArrayList<>();

    j(d activity) {
        this.activity = activity;
    }
}
