// Stand-in for the Android backend's application base interface.
package b.b.a.o.a;

public interface c_2 extends b.b.a.a_2 {
}
