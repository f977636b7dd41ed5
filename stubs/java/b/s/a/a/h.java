// Stand-in for VectorDrawableCompat (shrunk name b.s.a.a.h): the framework drawable of a resource.
package b.s.a.a;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class h extends android.graphics.drawable.DrawableWrapper {
    h(Drawable d) {
        super(d);
    }

    public static h a(Resources res, int id, Resources.Theme theme) {
        return new h(res.getDrawable(id, theme));
    }
}
