// Stand-in for Play Billing's BillingFlowParams (shrunk name c.a.a.a.f).
package c.a.a.a;

public class f {
    public String a, b, c, d, e;
    public int f;
    public j g;
    public boolean h;
}
