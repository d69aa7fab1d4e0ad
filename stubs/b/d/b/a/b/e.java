// Stand-in for the analytics SDK's screen view hit builder.
package b.d.b.a.b;

public class e extends d<e> {
    public e() {
        a("&t", "screenview");
    }
}
