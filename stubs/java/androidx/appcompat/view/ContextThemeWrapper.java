// Stand-in for app-compat's ContextThemeWrapper.
package androidx.appcompat.view;

/**
 * Unlike app-compat's class, this extends the framework wrapper.
 */
public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
    public ContextThemeWrapper(android.content.Context context, int theme) {
        super(context, theme);
    }
}
