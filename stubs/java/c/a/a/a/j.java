// Stand-in for Play Billing's SkuDetails (shrunk name c.a.a.a.j): just the product id.
package c.a.a.a;

public class j {
    private final String id;

    public j(String id) {
        this.id = id;
    }

    public String a() {
        return id;
    }
}
