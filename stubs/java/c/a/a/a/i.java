// Stand-in for Play Billing's PurchasesUpdatedListener (shrunk name c.a.a.a.i).
package c.a.a.a;

import java.util.List;

public interface i {
    void a(g result, List<h> purchases);
}
