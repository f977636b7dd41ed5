// Stand-in for app-compat's AppCompatImageView: a plain ImageView.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatImageView extends android.widget.ImageView {
    public AppCompatImageView(Context c) {
        super(c);
    }

    public AppCompatImageView(Context c, AttributeSet a) {
        super(c, a);
    }
}
