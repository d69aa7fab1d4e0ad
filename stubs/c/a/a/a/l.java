// Stand-in for the crash-reporting kit's base kit type.
package c.a.a.a;

public abstract class l {
}
