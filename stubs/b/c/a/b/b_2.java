// Stand-in for the crash-reporting kit's answers (event) part: reports nothing.
package b.c.a.b;

public class b_2 {
}
