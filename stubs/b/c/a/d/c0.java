// Stand-in for the crash-reporting kit's core: reports nothing.
package b.c.a.d;

public class c0 {
    public c0(float delay, Object listener, Object pinningInfo, boolean disabled) {
    }
}
