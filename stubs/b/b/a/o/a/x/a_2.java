// Stand-in for the Android backend's fill resolution strategy: the game view fills its parent.
package b.b.a.o.a.x;

public class a_2 implements e {
}
