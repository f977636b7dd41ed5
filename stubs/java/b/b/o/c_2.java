// Stand-in for app-compat's ContextThemeWrapper (shrunk name b.b.o.c_2).
package b.b.o;

public class c_2 extends android.view.ContextThemeWrapper {
    public c_2(android.content.Context c, int theme) {
        super(c, theme);
    }
}
