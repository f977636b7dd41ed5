// Stand-in for Play Billing's SkuDetailsResponseListener (shrunk name c.a.a.a.l).
package c.a.a.a;

import java.util.List;

public interface l {
    void a(g result, List<j> details);
}
