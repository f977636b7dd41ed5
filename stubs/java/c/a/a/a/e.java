// Stand-in for Play Billing's BillingClientStateListener (shrunk name c.a.a.a.e).
package c.a.a.a;

public interface e {
    void a(g result);

    void a();
}
