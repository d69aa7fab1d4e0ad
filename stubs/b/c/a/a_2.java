// Stand-in for the crash-reporting kit: holds its parts, reports nothing.
package b.c.a;

public class a_2 extends c.a.a.a.l {
    public a_2(b.c.a.b.b_2 answers, b.c.a.c.a_2 beta, b.c.a.d.c0 core) {
    }
}
