// Stand-in for play-services-ads' AdListener (shrunk name c.b.b.a.a.b_2): a() is the ad closed.
package c.b.b.a.a;

public interface b_2 {
    void a();
}
