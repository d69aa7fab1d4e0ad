// Stand-in for the ads SDK's ad request: carries nothing, there is no network.
package b.d.b.a.a;

public class d {
    /** The request as the loaders take it. */
    public final Object a = this;

    /** Request builder. */
    public static class a_2 {
        public d a() {
            return new d();
        }
    }
}
