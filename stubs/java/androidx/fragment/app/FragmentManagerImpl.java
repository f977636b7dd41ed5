// Stand-in for fragment's FragmentManagerImpl: runs ops; op PopBackStackState pops the top back-stack entry.
package androidx.fragment.app;

public class FragmentManagerImpl extends FragmentManager {
    public FragmentManagerImpl(FragmentActivity activity) {
        super(activity);
    }

    public void enqueueAction(PopBackStackState op, boolean allowStateLoss) {
        if (!backStack.isEmpty()) backStack.remove(backStack.size() - 1).dialog.dismiss();
    }

    public class PopBackStackState {
        public PopBackStackState(String name, int id, int flags) {
        }
    }
}
