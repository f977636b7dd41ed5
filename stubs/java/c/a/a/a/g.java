// Stand-in for Play Billing's BillingResult (shrunk name c.a.a.a.g): the response code.
package c.a.a.a;

public class g {
    public int a;

    public g(int a) {
        this.a = a;
    }
}
