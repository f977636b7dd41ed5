// Stand-in for fragment's DialogFragment: shows its view in a Dialog on the manager's back stack.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

public class DialogFragment extends Fragment {
    Dialog dialog;

    public void show(final FragmentManager manager, String tag) {
        host = manager.activity;
        dialog = new Dialog(host);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(onCreateView(LayoutInflater.from(host), null, null));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dismissed) {
                manager.backStack.remove(DialogFragment.this);
            }
        });
        // The library's show() adds no back-stack entry; here a pop dismisses this dialog.
        manager.backStack.add(this);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
