// Stand-in for app-compat's ActionBar: wraps the framework action bar.
package androidx.appcompat.app;

public class ActionBar {
    final android.app.ActionBar b;

    ActionBar(android.app.ActionBar b) {
        this.b = b;
    }

    public void setTitle(CharSequence title) {
        b.setTitle(title);
    }

    public void setDisplayHomeAsUpEnabled(boolean up) {
        b.setDisplayHomeAsUpEnabled(up);
    }
}
