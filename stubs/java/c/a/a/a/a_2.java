// Stand-in for Play Billing's ConsumeParams (shrunk name c.a.a.a.a_2): payload and purchase token.
package c.a.a.a;

public class a_2 {
    public String a, b;

    public a_2(String payload) {
        a = payload;
    }
}
