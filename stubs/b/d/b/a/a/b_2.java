// Stand-in for the ads SDK's ad listener: no-op callbacks for subclasses to override.
package b.d.b.a.a;

public class b_2 {
    /** The ad was closed. */
    public void a() {
    }

    /** The ad loaded. */
    public void d() {
    }
}
