// Stand-in for app-compat's AppCompatDelegate (shrunk name b.b.k.j): content goes straight to the activity's Window.
package b.b.k;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

public class j {
    final Activity c;

    j(Activity c) {
        this.c = c;
    }

    public static void a(boolean vectors) {
    }

    public static j a(Activity a, Object callback) {
        return new k(a);
    }

    public MenuInflater a() {
        return new MenuInflater(c);
    }

    public void a(Bundle b) {
    }

    public void a(Configuration f) {
    }

    public void a(CharSequence t) {
    }

    public void a(View v) {
        c.getWindow().setContentView(v);
    }

    public void a(View v, ViewGroup.LayoutParams p) {
        c.getWindow().addContentView(v, p);
    }

    public void b() {
    }

    public void b(int id) {
        c.getWindow().setContentView(id);
    }

    public void b(View v, ViewGroup.LayoutParams p) {
        c.getWindow().setContentView(v, p);
    }

    public void d() {
    }

    public void e() {
    }
}
