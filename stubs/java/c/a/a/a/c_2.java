// Stand-in for Play Billing's BillingClient (shrunk name c.a.a.a.c_2): no store here, so it answers unpaid.
package c.a.a.a;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public List<h> held = new ArrayList<>();
    private final i d;
    private boolean ready;

    c_2(i d) {
        this.d = d;
    }

    public static a_2 a(Context context) {
        return new a_2();
    }

    public static class a_2 {
        public i d;
        public boolean a;

        public c_2 a() {
            return new c_2(d);
        }
    }

    public void a(e x) {
        ready = true;
        x.a(new g(0));
    }

    public boolean a() {
        return ready;
    }

    public void a(k p, l x) {
        List<j> s = new ArrayList<>();
        for (String id : p.c) s.add(new j(id));
        x.a(new g(0), s);
    }

    public void a(Activity activity, f p) {
        // Always answers code 3 with no purchases; the real billing client opens the store's
        // purchase screen instead.
        if (d != null) d.a(new g(3), null);
    }

    public h.a_2 a(String type) {
        h.a_2 r = new h.a_2();
        r.a = new ArrayList<>(held);
        return r;
    }

    public void a(c.a.a.a.a_2 p, b_2 x) {
        for (int n = held.size() - 1; n >= 0; n--) if (held.get(n).b().equals(p.b)) held.remove(n);
        x.a(new g(0));
    }
}
