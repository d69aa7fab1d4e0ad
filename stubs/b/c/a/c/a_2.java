// Stand-in for the crash-reporting kit's beta-distribution part: does nothing.
package b.c.a.c;

public class a_2 {
}
