// Stand-in for Play Billing's SkuDetailsParams (shrunk name c.a.a.a.k): type and product ids.
package c.a.a.a;

import java.util.List;

public class k {
    public String a, b;
    public List<String> c;
}
