// Stand-in for fragment's DialogFragment (shrunk name b.k.a.c_2): shows its view in a Dialog on the manager's back stack.
package b.k.a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

public class c_2 extends androidx.fragment.app.Fragment {
    Dialog dialog;

    public void a(final j m, String tag) {
        host = m.activity;
        dialog = new Dialog(host);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(a(LayoutInflater.from(host), null, null));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface x) {
                m.backStack.remove(c_2.this);
            }
        });
        m.backStack.add(this);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
