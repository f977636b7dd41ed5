// Stand-in for fragment's FragmentManagerImpl (shrunk name b.k.a.k): runs ops; op i pops the top back-stack entry.
package b.k.a;

public class k extends j {
    public k(d activity) {
        super(activity);
    }

    public void a(i op, boolean allowStateLoss) {
        if (!backStack.isEmpty()) backStack.remove(backStack.size() - 1).dialog.dismiss();
    }

    public class i {
        public i(String name, int id, int flags) {
        }
    }
}
