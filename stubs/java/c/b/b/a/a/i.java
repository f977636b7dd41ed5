// Stand-in for play-services-ads' InterstitialAd (shrunk name c.b.b.a.a.i): no ad network, closes at once when shown.
package c.b.b.a.a;

import android.content.Context;

public class i {
    private b_2 l;
    private boolean loaded;

    public i(Context c) {
    }

    public void a(String unitId) {
    }

    public void a(d_2 request) {
        loaded = true;
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        loaded = false;
        if (l != null) l.a();
    }

    public void a(b_2 listener) {
        l = listener;
    }
}
