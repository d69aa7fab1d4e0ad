// Stand-in for the Android backend's resolution strategy (how the game view is sized).
package b.b.a.o.a.x;

public interface e {
}
