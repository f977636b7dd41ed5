// Stand-in for play-services-ads' AdRequest (shrunk name c.b.b.a.a.d_2) and its builder a_2.
package c.b.b.a.a;

public class d_2 {
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
