// Stand-in for the analytics SDK's event hit builder.
package b.d.b.a.b;

public class c_2 extends d<c_2> {
    public c_2(String category, String action) {
        a("&t", "event");
        a("&ec", category);
        a("&ea", action);
    }
}
