/*
 * When a(g) gets a result whose a field is 0, it calls settings.restorePurchases(); other codes
 * and the no-argument a() do nothing.
 */
package app.quran;

import zenvodex.androidapp.com.qurankareem.Settings;

public class SettingsPaymentCallback implements c.a.a.a.e {

    public final Settings settings;

    public SettingsPaymentCallback(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void a(c.a.a.a.g billingResult) {
        if (billingResult.a == 0)
        {
            settings.restorePurchases();
        }
    }

    @Override
    public void a() {
    }
}
