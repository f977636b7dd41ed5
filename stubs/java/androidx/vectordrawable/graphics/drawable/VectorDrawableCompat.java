// Stand-in for VectorDrawableCompat: the framework drawable of a resource.
package androidx.vectordrawable.graphics.drawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class VectorDrawableCompat extends android.graphics.drawable.DrawableWrapper {
    VectorDrawableCompat(Drawable d) {
        super(d);
    }

    public static VectorDrawableCompat create(Resources res, int id, Resources.Theme theme) {
        return new VectorDrawableCompat(res.getDrawable(id, theme));
    }
}
